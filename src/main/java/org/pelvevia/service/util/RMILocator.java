/*
 * IP locator for an RMI object. It records the object's reference name under IDENTIFIER, sets type
 * and protocol to "rmi", and builds its address with URIUtility from host, port and name.
 */
package org.pelvevia.service.util;

import org.pelvevia.acr.AcrString;
import org.pelvevia.util.URIUtility;

public
class  RMILocator
    extends org.pelvevia.service.util.ProtocolLocator
{
    static public final String IDENTIFIER = "javax.agent.locator.ip.rmi.id";
    public static final String RMI = "rmi";

    //======================
    public
    RMILocator(String host, int port, String name)
    {
        super(RMILocator.RMI, host, port);

        this.setReferenceName(name);
        this.setType(RMILocator.RMI);
        this.setAddress(URIUtility.buildURI(RMILocator.RMI, host, port, name));
    }

    // ========================================================
    public
    void
    setReferenceName(String rn)
    {
        this.addProperty(IDENTIFIER, new AcrString(rn));
    }

    public
    String
    getReferenceName()
    {
        return ((AcrString)this.getPropertyByName(IDENTIFIER)).getString();
    }
}

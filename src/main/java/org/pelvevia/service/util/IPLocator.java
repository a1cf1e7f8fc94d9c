/*
 * Locator for an IP endpoint. It stores host and port as named properties of the inherited
 * AcrLocator and sets the address to "host:port" using IPUtility.buildURI.
 */
package org.pelvevia.service.util;

import org.pelvevia.acr.AcrLocator;
import org.pelvevia.acr.AcrNumber;
import org.pelvevia.acr.AcrString;

public
class  IPLocator
    extends  AcrLocator
{
    static public final String  HOST = "javax.agent.locator.host";
    static public final String  PORT = "javax.agent.locator.port";

    //======================
    public
    IPLocator(String ipAddr, int port)
    {
        super();
    
        this.setHost(ipAddr);
        this.setPort(port);
        this.setAddress(IPUtility.buildURI(ipAddr, port));
    }

    // ========================================================
    public
    void
    setPort(int port)
    {
        // The port is stored as its decimal string in an AcrNumber, and getPort parses it back.
        this.addProperty(PORT, new AcrNumber(String.valueOf(port)));
    }

    public
    int
    getPort()
    {
        AcrNumber number = (AcrNumber)this.getPropertyByName(PORT);
        // Returns -1 when no port property has been added.
        return ( number == null ? -1 : Integer.parseInt(number.getNumber()) );
    }

    // ========================================================
    public
    void
    setHost(String h)
    {
        this.addProperty(HOST, new AcrString(h));
    }

    public
    String
    getHost()
    {
        return ((AcrString)this.getPropertyByName(HOST)).getString();
    }
}

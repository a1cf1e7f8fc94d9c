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
        String _port = String.valueOf(port);
        this.addProperty(PORT, new AcrNumber(_port));
    }

    public
    int
    getPort()
    {
        AcrNumber ab = (AcrNumber)this.getPropertyByName(PORT);
        // -1 when no port property has been added.
        return ( ab == null ? -1 : Integer.parseInt(ab.getNumber()) );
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
        // Relies on HOST having been added, as the constructor always does.
        return ((AcrString)this.getPropertyByName(HOST)).getString();
    }
}

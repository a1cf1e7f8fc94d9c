package org.pelvevia.service.util;

import org.pelvevia.acr.AcrString;

public
class  ProtocolLocator
    extends IPLocator
{
    static 
    public 
    final String PROTOCOL = "javax.agent.locator.protocol";

    //======================
    public
    ProtocolLocator(String protocol, String host, int port)
    {
        super(host, port);
        this.setProtocol(protocol);
        this.setAddress(protocol + "://" + host + ":" + port);
    }
    
    // ========================================================
    public void setProtocol(String p) {
        this.addProperty(PROTOCOL, new AcrString(p));
    }

    public
    String getProtocol() {
        return ((AcrString)this.getPropertyByName(PROTOCOL)).getString();
    }
}

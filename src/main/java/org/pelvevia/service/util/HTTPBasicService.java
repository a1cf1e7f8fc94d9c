/*
 * Base for HTTP services that picks a service port when it is constructed. The no-argument
 * constructor asks IPUtility.getOpenPort for a free port. The properties constructor does the same
 * unless a "javax.agent.service.http.service-port" entry is present, in which case it parses that
 * entry as a decimal string. Service properties are not kept.
 */
package org.pelvevia.service.util;

import javax.agent.service.ServiceProperties;

import org.pelvevia.service.HTTPService;

public
abstract
class    HTTPBasicService 
implements HTTPService
{
    //================================
    protected 
    HTTPBasicService()
    throws Exception
    {
        this.initialize(org.pelvevia.service.util.IPUtility.getOpenPort());
    }

    //================================
    protected HTTPBasicService(ServiceProperties sp)
    throws Exception
    {
        // An "export-service" entry whose string form is not "true" (case ignored) makes the
        // constructor return before any port is chosen.
        if (sp != null && sp.containsKey("export-service") && !Boolean.valueOf(sp.get("export-service").toString()).booleanValue())
        {
            return;
        }
        
        if (sp != null && sp.containsKey("javax.agent.service.http.service-port")) {
            int svcPort;
            String _svcPort = null;
    
    	    // The entry must be a String or the cast throws ClassCastException. Non-numeric text
    	    // makes parseInt throw NumberFormatException.
    	    _svcPort = (String)sp.get("javax.agent.service.http.service-port");
    	    svcPort = Integer.parseInt(_svcPort);
    	    this.initialize(svcPort);
    	}
    	else {
			this.initialize(org.pelvevia.service.util.IPUtility.getOpenPort());
    	}
    }

    // ==========================================
    private
    void
    initialize(int svcPort)
    {
    }

    // ==========================================
    /**
     * 
     * @return always null.
     *
     */
    public 
    ServiceProperties
    getServiceProperties()
    {
        return null;
    }

    // ==========================================
    /**
     * The given properties are ignored.
     *
     */
    public 
    void
    setServiceProperties(ServiceProperties props)
    {
    }
}

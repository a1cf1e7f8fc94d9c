/*
 * Base for services that export themselves as RMI remote objects and register in an RMI registry
 * on their service port. Each constructor path picks a port and then calls an initialize method.
 * That method exports the object, builds the binding address from host, port and getBindingName,
 * and gets a registry through RMIUtility.getLocalRegistry. With only a port, binding happens at
 * once under the local host address. With both host and port, the subclass must call
 * bindServiceToRegistry itself. shutdown undoes whichever of binding and export took place.
 */
package org.pelvevia.service.util;

import java.rmi.NoSuchObjectException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.RMISocketFactory;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;

import javax.agent.service.ServiceProperties;

import org.pelvevia.service.RMIService;
import org.pelvevia.util.URIUtility;

public 
abstract
class    RMIBasicService 
extends  RemoteObject
implements RMIService
{

    /**
     * Holds the full rmi URI used as the registry key, not the bare binding name. It is null after
     * shutdown.
     */
    private String bindingAddr = "";
    private Registry registry = null;
    /**
     * isExported and isBound record completed steps, so shutdown unbinds or unexports only what
     * was done and a repeated shutdown does neither.
     */
    private boolean isExported = false;
    private boolean isBound = false;

    //================================
    protected 
    RMIBasicService()
    throws Exception
    {
        this.initialize(org.pelvevia.service.util.IPUtility.getOpenPort());
    }

    //================================
    protected 
    RMIBasicService(ServiceProperties sp)
    throws Exception
    {
        // A false "export-service" entry leaves the object unexported and unbound with no
        // registry.
        if (sp != null && sp.containsKey("export-service") && !Boolean.valueOf(sp.get("export-service").toString()).booleanValue())
        {
            return;
        }
        
        // Host and port together take this branch. A port alone falls to the next branch, and a
        // host without a port is ignored.
        if(sp != null && 
            sp.containsKey("javax.agent.service.ip.service-port") && 
            sp.containsKey("javax.agent.service.ip.service-host")) 
        {
            int svcPort;
            String _svcPort = null, host = null;
    
            _svcPort = (String) sp.get("javax.agent.service.ip.service-port");
            host =  (String) sp.get("javax.agent.service.ip.service-host");
            svcPort = Integer.parseInt(_svcPort);
            
            if(sp.containsKey("platform-socket-factory")) {
                // The entry must be an RMISocketFactory or the cast throws ClassCastException.
                RMISocketFactory sf = (RMISocketFactory)(sp.get("platform-socket-factory"));
                this.initialize(svcPort, host, sf);
            }
            else {
                this.initialize(svcPort, host, null);
            }
        }
        else if(sp != null && sp.containsKey("javax.agent.service.ip.service-port")) {
            
            int svcPort;
            String _svcPort = null;
    
            _svcPort = (String)sp.get("javax.agent.service.ip.service-port");
            svcPort = Integer.parseInt(_svcPort);
        
            this.initialize(svcPort);
        }
    	else {
			this.initialize(org.pelvevia.service.util.IPUtility.getOpenPort());
    	}
    }

    // ==========================================
    /**
     * Exports this service and looks up the registry; binding is left
     * to bindServiceToRegistry().
     */
    private
    void
    initialize(int svcPort, String host, RMISocketFactory sf)
    throws Exception
    {
        if (sf == null)  {
            UnicastRemoteObject.exportObject(this);
        }
        else {
            // Port 0 exports on any free port, and the one factory serves for both client and
            // server sockets.
            UnicastRemoteObject.exportObject(this, 0, sf, sf);
        }
        this.isExported = true;

        // getBindingName runs inside the constructor, so a subclass's version executes before that
        // subclass's own field initializers.
        this.bindingAddr = org.pelvevia.util.URIUtility.buildURI(RMILocator.RMI, host, svcPort, this.getBindingName());
 
        // Creates a registry on svcPort or, if that throws RemoteException, gets a reference to
        // the registry on that port.
        this.registry = org.pelvevia.service.util.RMIUtility.getLocalRegistry(svcPort);
    }
    
    // ==========================================
    /**
     * 
     * @throws Exception
     * 
     */
    protected 
    void
    bindServiceToRegistry()
    throws Exception
    {
        // Does nothing when no registry is set, as after shutdown. Registry.bind throws
        // AlreadyBoundException if the address is already bound.
        if(this.registry != null) {
            this.registry.bind(this.bindingAddr, this);
            this.isBound = true;
        }
    }

    // ==========================================
    /**
     * Exports this service and binds it in the registry on the given port.
     */
    private
    void
    initialize(int svcPort)
    throws Exception
    {
        UnicastRemoteObject.exportObject(this);
        this.isExported = true;

        // The host here is IPUtility's local address rather than a configured one.
        this.bindingAddr = org.pelvevia.util.URIUtility.buildURI(
            RMILocator.RMI, 
            org.pelvevia.service.util.IPUtility.getLocalHost(), 
            svcPort, 
            this.getBindingName()
        );
 
        System.out.println("\nbindingAddr is: " + this.bindingAddr + "\n");
        
        this.registry = org.pelvevia.service.util.RMIUtility.getLocalRegistry(svcPort);
        // Unlike the three-argument initialize, this path binds immediately, so it needs no later
        // bindServiceToRegistry call.
        this.registry.bind(this.bindingAddr, this);
        this.isBound = true;
    }

    // ==========================================
    protected
    abstract
    String
    getBindingName();

    // ==========================================
    /**
     * Unbinds and unexports this service.
     */
    protected
    void
    shutdown()
    throws NoSuchObjectException, NotBoundException, RemoteException 
    {
        if(this.isBound) {
            // Unbinding first stops the registry from handing out the reference before the object
            // stops accepting calls.
            this.registry.unbind(this.bindingAddr);
            this.isBound = false;
        }

        if(this.isExported) {
            // Passing true forces the unexport even while calls are in progress.
            UnicastRemoteObject.unexportObject(this, true);
            this.isExported = false;
        }

        this.bindingAddr = null;
        this.registry = null;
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

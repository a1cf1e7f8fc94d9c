/*
 * Finds or creates the RMI agent directory service described by a ServiceProperties and returns it
 * wrapped in an RMIAgentDirectoryServiceProxy. getService first settles host, port and whether the
 * registry is local, then builds an rmi URI to use as the binding name. On the local path it
 * either looks up an existing binding or constructs an RMIAgentDirectorySystem from the same
 * properties; on the remote path it only looks up. Failures become ServiceException.
 */
package org.pelvevia.service.directory.rmi;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import javax.agent.service.Service;
import javax.agent.service.ServiceException;
import javax.agent.service.ServiceProperties;

import org.pelvevia.service.spi.ServiceFactory;
import org.pelvevia.service.util.RMIUtility;
import org.pelvevia.util.URIUtility;

public class RMIAgentDirectoryServiceFactory implements ServiceFactory {
    private static final String RMI = "rmi";

    public Service getService(ServiceProperties properties)
        throws ServiceException {
        //this service is what we ultimately wrap in a proxy:
        RMIAgentDirectoryService tempService = null;
        
        //is the registry access local?  it's true by default
        boolean bLocal = true;

        //port will default to 1099:
        int port = Registry.REGISTRY_PORT;
        
        InetAddress localHost = null;
        try {
            localHost = InetAddress.getLocalHost();
        } catch (UnknownHostException uhe) {
            throw new ServiceException("Cannot obtain local host address.", uhe);
        }
        
        //host defaults to the local host's address, which RMIBasicService binds under:
        String host = localHost.getHostAddress();
        
        // Only an explicit service host can switch to remote access; without it host stays the
        // local address and bLocal stays true.
        if (properties.containsKey("javax.agent.service.ip.service-host")) {
            host = (String)properties.get("javax.agent.service.ip.service-host");
            InetAddress serviceHost = null;
            
            try {
                serviceHost = InetAddress.getByName(host);                
            } catch (UnknownHostException uhe) {
                throw new ServiceException("Cannot obtain local host's name.", uhe);
            }
            
            String requestorsPort = (String)properties.get("com.ibm.able.platform.requestors-port");
            String servicesPort = (String)properties.get("javax.agent.service.ip.service-port");
            
            // Local only when the host resolves to this machine's address and the two port strings
            // match ignoring case; ports "1099" and "1099" stay local, while "1099" and "2000", or
            // a missing service-port (null compares false), go remote even on this machine.
            if (localHost.equals(serviceHost) &&
                requestorsPort != null && requestorsPort.equalsIgnoreCase(servicesPort)) {                
                bLocal = true;
                // Replaces the literal name localhost with this machine's host name so the binding
                // name built below uses that name.
                if (host.equalsIgnoreCase("localhost")) host = localHost.getHostName();
            } else {
                bLocal = false;
            }
        }
        
        if (properties.containsKey("javax.agent.service.ip.service-port")) {
            String sPort = (String)properties.get("javax.agent.service.ip.service-port");
            // A non-numeric port makes Integer.parseInt throw NumberFormatException, which is not
            // wrapped in ServiceException.
            port = Integer.parseInt(sPort);
        } else {
            // Writes the default back, so the properties later passed to RMIAgentDirectorySystem
            // carry the port in use.
            properties.set("javax.agent.service.ip.service-port", String.valueOf(port));
        }
        
        // The name segment is the same string RMIAgentDirectorySystem.getBindingName returns.
        String bindingName = URIUtility.buildURI(RMI, host, port, "agent-directory-service");
        
        Registry registry = null;

        if (bLocal) {
            try {
                registry = RMIUtility.getLocalRegistry(port);
            } catch (RemoteException re) {
                throw new ServiceException(
                "Could not obtain or create registry at port <" + port + ">.", re);
            }

            try {
                tempService = (RMIAgentDirectoryService)
                    registry.lookup(bindingName);
            } catch (NotBoundException nbe) {
                //so try to make an instance, then bind:
                try {
                    // An AlreadyBoundException from the constructor is taken to mean the name was
                    // bound in the meantime, so the existing binding is fetched instead; on
                    // success the constructed object itself is what gets wrapped.
                    tempService = new RMIAgentDirectorySystem(properties);
                } catch (AlreadyBoundException abe) {
                    //someone has bound - so get it:
                    try {
                        tempService = (RMIAgentDirectoryService)
                            registry.lookup(bindingName);
                    } catch (Exception e2) {
                        throw new ServiceException(
                        "Exhausted all means to create or find Directory Service.", e2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ServiceException(
                    "Could not create Directory Service object.",e);
                }
            } catch (RemoteException re) {
                throw new ServiceException(
                "Remote exception looking up local Directory Service.", re);
            }
        } else {
            //just try to get the already registered remote service:
            try {
                // getRegistry does not contact the host, so an unreachable registry usually shows
                // up as the RemoteException from the lookup below.
                registry = LocateRegistry.getRegistry(host, port);
            } catch (RemoteException re) {
                throw new ServiceException(
                "Cannot access remote RMI Registry on <" + host + ":" + port + ">.", re);
            }
            try {
                tempService = (RMIAgentDirectoryService)
                    registry.lookup(bindingName);
            } catch (NotBoundException nbe) {
                throw new ServiceException(
                "Directory Service on <" + host + ":" + port +
                "> is not bound to registry.", nbe);
            } catch (RemoteException re) {
                throw new ServiceException(
                "Remote exception looking up remote Directory Service.", re);
            }
        }
        // The proxy turns each later RemoteException from the delegate into a DirectoryFailure.
        return new RMIAgentDirectoryServiceProxy(tempService);
    }
}

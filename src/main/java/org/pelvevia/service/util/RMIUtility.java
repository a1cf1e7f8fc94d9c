package org.pelvevia.service.util;

import java.net.MalformedURLException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import javax.agent.Locator;
import javax.agent.service.transport.NotLocatableException;

import org.pelvevia.util.URIUtility;

/**
 * <p>This static class is used to assist in acquiring Registry
 * and Remote references.
 * </p>
 */
public
final
class RMIUtility
{
    //================================
    private RMIUtility()
    {
    }

    // ==========================================
    /**
     * <p>Host and port are taken from the locator; the local host
     * and port 1099 are used where the locator gives none.
     * </p>
     * @throws NotLocatableException
     * @return java.rmi.registry.Registry
     */
    public
    static
    Registry
    getRegistry(Locator l)
    throws NotLocatableException
    {
        String local_host = IPUtility.getLocalHost();
        int resolv_port = Registry.REGISTRY_PORT;
        String resolv_host = local_host;

        try
        {
            // An IPLocator with no port gives -1, which counts as a non-default port below.
            if (l instanceof IPLocator) {
                resolv_port = ((IPLocator)l).getPort();
                resolv_host = ((IPLocator)l).getHost();
            }
            else {
                // Parts 1 and 2 are host and port. A null part keeps the local host or 1099.
                String [] comp = URIUtility.parseAsURI(l.getAddress());
                resolv_host = (comp[1] == null ? resolv_host : comp[1]);
                // A non-numeric port throws NumberFormatException, which is not caught here.
                resolv_port = (comp[2] == null ? resolv_port : Integer.parseInt(comp[2]));
            }
        }
        catch (java.net.MalformedURLException mue)
        {
            throw new NotLocatableException("Cannot determine port.", mue);
        }

        int default_port = Registry.REGISTRY_PORT;

        Registry r = null;
        try
        {
            /*
	     * Only pass the host and port that differ from the local host
	     * and the default port.
	     */
	    boolean remote_host = !resolv_host.equals(local_host);
	    // Hosts are compared as strings, so a name that resolves to the local address still counts
	    // as remote.
	    boolean non_default_port = resolv_port != default_port;

	    r = remote_host && non_default_port ?	// both
		LocateRegistry.getRegistry(resolv_host, resolv_port) :
		(remote_host ? // host but no port
		 LocateRegistry.getRegistry(resolv_host) :
		 (non_default_port ? // port but no host
		  LocateRegistry.getRegistry(resolv_port) :
		  LocateRegistry.getRegistry())); // no port or host
        }
        catch (RemoteException e)
        {
            throw new NotLocatableException("Cannot locate Registry.", e);
        }
        return(r);
    }


	// ===================================================
	/**
	 * 
	 * @param port port 
	 * @return java.rmi.registry.Registry
	 */
	public
        static
        Registry 
        getLocalRegistry(int port)
        throws RemoteException
	{
		Registry registry = null;
		
		try {
			// Fails with RemoteException if a registry already exists on the port or the port is
			// taken.
			registry = LocateRegistry.createRegistry(port);
		}
		catch(RemoteException ex) {
			// Returns a stub for whatever registry is on that port. No connection is made, so an
			// unreachable registry only shows up on first use.
			registry = LocateRegistry.getRegistry(port);
		}
		
		return registry;
	}

    // ==========================================
    /**
     * <p>First attempt to use the ACR Addressable value of the Locator to look up
     * the RMI remote object. </p> <p> If that fails,
     * then the Locator properties for host, port, and identifier are attempted.
     * </p>
     * @param l the locator object used to resolve the reference.
     * @return java.rmi.Remote Remote reference
     */
    public
    static
    Remote
    getRemote(Locator l)
    throws NotLocatableException
    {
	// The address lookup comes first; null means it failed in any way.
	Remote remote_obj = getRemote(l.getAddress());

	if (remote_obj != null)
	{
	    return(remote_obj);
	}
	
	if (l.containsKey(RMILocator.IDENTIFIER) == true) {

	    Object identifier = l.get(RMILocator.IDENTIFIER);
	    remote_obj = getRemote(l.get(IPLocator.HOST),
				   l.get(IPLocator.PORT),
				   identifier);
            if (remote_obj != null)
	    {
		return(remote_obj);
	    }
	}

        // Thrown with no cause when both lookups fail.
        throw new NotLocatableException();
    }

    // ==========================================
    private static Remote getRemote(String uri)
    {
	Remote remote_obj = null;

	try
	{
            // Parts 1 to 3 are host, port and name. A malformed URI returns null so the caller can
            // fall back.
            String [] comp = URIUtility.parseAsURI(uri);
            remote_obj = getRemote( comp[1], comp[2], comp[3]);
	}
	catch (MalformedURLException mfe) { /* Expected. */ }

	return(remote_obj);
    }

    /**
     * attempt default registry if port == null, otherwise attempt known port.
     * <p> If identifier is not a String, then the string value of the object is used </p>
     * @param host string representation of the host
     * @param port string or Integer representation of a port
     * @param identifier some identifier of the remote object
     * @return java.rmi.Remote a Remote reference
     */
    private static
    Remote
    getRemote(
        Object host,
        Object port,
        Object identifier
    )
    {
	String registry_host = "127.0.0.1";

	if (host != null) {
	    registry_host = String.valueOf(host);
          }

	int registry_port = Registry.REGISTRY_PORT;

	if (port != null) {
	    // Accepts a String or Integer. A non-numeric value throws NumberFormatException, which the
	    // catch below does not handle.
	    registry_port = Integer.parseInt(String.valueOf(port));
	}

	try
	{
	    // getRegistry does not connect; failures surface at lookup and are swallowed there.
	    Registry r =
		LocateRegistry.getRegistry(registry_host,
					   registry_port);

            if (identifier != null)
	    {
                String obj_name = String.valueOf(identifier);
                // Attempt to lookup as a url.
                try
                {
                    // The full rmi URI is tried as the key first, matching how RMIBasicService
                    // binds.
                    return(r.lookup(URIUtility.buildURI(RMILocator.RMI,
                                                        registry_host,
                                                        registry_port,
                                                        obj_name)));
                }
                catch (Exception un_knownUriException_TryOtherWay) { }
                    // Attempt to lookup as a key
                    try
                    {
                        // Then the bare name; if this fails too, null is returned.
                        return(r.lookup(obj_name));
                    }
                    catch (Exception un_knownKeyException_TryOtherWay) { }
	        }
	    }
	catch (RemoteException e)
	{
		/* Expected. */
	}
	return(null);
    }
}

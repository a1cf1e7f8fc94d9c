package org.pelvevia.service.directory.rmi;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.agent.service.ServiceProperties;
import javax.agent.service.directory.AgentDescription;
import javax.agent.service.directory.AgentDirectoryService;
import javax.agent.service.directory.AlreadyRegisteredException;
import javax.agent.service.directory.DirectoryFailure;
import javax.agent.service.directory.NotRegisteredException;
import javax.agent.service.directory.SearchException;

import org.pelvevia.service.directory.BasicAgentDescription;

/**
 * Gives local callers the AgentDirectoryService API over an RMI reference. Each RemoteException
 * becomes a DirectoryFailure that keeps the cause. Directory exceptions pass through unchanged.
 */
public class RMIAgentDirectoryServiceProxy implements AgentDirectoryService, Serializable {
    /**
     * This is where we delegate all the actual work (it's an RMI
     * reference).
     */
    private RMIAgentDirectoryService delegate;

    /**
     * The reference is not checked. A null delegate fails with NullPointerException on the first
     * directory call.
     */
    public RMIAgentDirectoryServiceProxy(RMIAgentDirectoryService sys) {
        delegate = sys;
    }

    /**
     * The proxy keeps no service properties.
     * @return always <code>null</code>
     */
    public ServiceProperties getServiceProperties() {
        // Callers get null here, never the properties the factory used to build this proxy.
        return null;
    }
    
    /**
     * Does nothing; the proxy keeps no service properties.
     * @param serviceProperties ignored
     */
    public void setServiceProperties(ServiceProperties serviceProperties) {
    }

    /**
     * Creates a new <code>AgentDescription</code> of the correct specific
     * type for this agent directory service.
     * @return a new <code>AgentDescription</code>
     */
    public AgentDescription createAgentDescription() {
        // The description is built locally, not by the remote directory. Its type is always
        // BasicAgentDescription, whatever the server uses.
        return new BasicAgentDescription();
    }
    
    /**
     * Registers an <code>AgentDescription</code> with this directory.
     * @param description the agent description to register
     * @throws AlreadyRegisteredException if the agent is already registered
     * @throws DirectoryFailure if any directory transaction fails
     */
    public void register(AgentDescription description)
        throws AlreadyRegisteredException, 
               DirectoryFailure {
           // Only RemoteException is translated. AlreadyRegisteredException and DirectoryFailure
           // from the server reach the caller as they were thrown.
           try {
               delegate.register(description);
           } catch (RemoteException re) {
               throw new DirectoryFailure("Cannot access directory.", re);
           }
    }

    /**
     * Deregisters an <code>AgentDescription</code> with this directory.
     * @param description an agent description to deregister
     * @throws NotRegisteredException if the agent is not registered
     * @throws DirectoryFailure if any directory transaction fails
     */
    public void deregister(AgentDescription description)
        throws NotRegisteredException, 
               DirectoryFailure {
            try {
                delegate.deregister(description);
            } catch (RemoteException re) {
                throw new DirectoryFailure("Cannot access directory.", re);
            }
    }

    /**
     * Modifies the <code>AgentDescription</code> of an already registered
     * agent in this directory.
     * @param description the agent description to modify
     * @throws NotRegisteredException if the agent is not registered
     * @throws DirectoryFailure if any directory transaction fails
     */
    public void modify(AgentDescription description)
        throws NotRegisteredException, 
               DirectoryFailure {
            try {
                delegate.modify(description);
            } catch (RemoteException re) {
                throw new DirectoryFailure("Cannot access directory.", re);
            }
    }

    /**
     * Performs a search of all known directory entries using
     * the match criteria included in the supplied <code>AgentDescription</code>.
     * @param description the query description
     * @return an array of matching descriptions
     * @throws SearchException if there is an error in the query description
     * @throws DirectoryFailure if any directory transaction fails
     */
    public AgentDescription[] search(AgentDescription description)
        throws SearchException, DirectoryFailure {
        try {
            return delegate.search(description);
        } catch (RemoteException re) {
            throw new DirectoryFailure("Cannot access directory.", re);
        }
    }

    /**
     * Performs a search of all known directory entries using
     * the match criteria included in the supplied <code>AgentDescription</code>,
     * limiting the result set to the size specified by the <code>countMax</code>
     * argument.
     * @param description the query description
     * @param countMax the maximum size of the match set
     * @return an array of matching descriptions
     * @throws SearchException if there is an error in the query description
     * @throws DirectoryFailure if any directory transaction fails
     */
    public AgentDescription[] search(AgentDescription description, int countMax)
        throws SearchException, DirectoryFailure {
            try {
                // countMax is forwarded as given, with no local range check.
                return delegate.search(description, countMax);
            } catch (RemoteException re) {
                throw new DirectoryFailure("Cannot access directory.", re);
            }
    }
}

package org.pelvevia.service.directory.rmi;

import java.rmi.RemoteException;

import javax.agent.service.ServiceProperties;
import javax.agent.service.directory.AgentDescription;
import javax.agent.service.directory.AgentDirectoryService;
import javax.agent.service.directory.AlreadyRegisteredException;
import javax.agent.service.directory.DirectoryFailure;
import javax.agent.service.directory.NotRegisteredException;
import javax.agent.service.directory.SearchException;

import org.pelvevia.service.directory.BasicDirectoryService;
import org.pelvevia.service.util.RMIBasicService;

/**
 * Server-side remote object. Each instance owns its own BasicDirectoryService, so registrations
 * live only in the instance that received them. Every remote call is forwarded to that delegate.
 */
public class RMIAgentDirectorySystem extends RMIBasicService implements RMIAgentDirectoryService {
    
    private AgentDirectoryService delegate;

    /**
     * This constructor passes no properties to RMIBasicService.
     */
    public RMIAgentDirectorySystem() throws Exception {
        delegate = new BasicDirectoryService();
    }
    
    public RMIAgentDirectorySystem(ServiceProperties properties)
        throws Exception {
        // The superclass constructor runs before the delegate is assigned. The factory expects
        // AlreadyBoundException to come out of this constructor when the name is already taken.
        super(properties);
        delegate = new BasicDirectoryService();
    }
    

    /* (non-Javadoc)
     * @see org.pelvevia.service.util.RMIBasicService#getBindingName()
     */
    protected String getBindingName() {
        // Must equal the last argument the factory passes to URIUtility.buildURI, or the factory's
        // lookup will not find this service.
        return "agent-directory-service";
    }
    
    /**
     * Registers an <code>AgentDescription</code> with this directory.
     * @param description the agent description to register
     * @throws AlreadyRegisteredException if the agent is already registered
     * @throws DirectoryFailure if any directory transaction fails
     */
    public void register(AgentDescription description)
        throws AlreadyRegisteredException, 
               DirectoryFailure, 
               RemoteException {
        // Exceptions from the delegate propagate unchanged to the remote caller.
        delegate.register(description);
    }

    /**
     * Deregisters an <code>AgentDescription</code> with this directory.
     * @param description an agent description to deregister
     * @throws NotRegisteredException if the agent is not registered
     * @throws DirectoryFailure if any directory transaction fails
     */
    public void deregister(AgentDescription description)
        throws NotRegisteredException, 
               DirectoryFailure, 
               RemoteException {
        delegate.deregister(description);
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
               DirectoryFailure, 
               RemoteException {
        delegate.modify(description);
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
        throws SearchException, 
               DirectoryFailure, 
               RemoteException {
        // Returns the delegate's array as is. It is serialized back to the caller.
        return delegate.search(description);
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
        throws SearchException, 
               DirectoryFailure, 
               RemoteException {
        return delegate.search(description, countMax);
    }
}

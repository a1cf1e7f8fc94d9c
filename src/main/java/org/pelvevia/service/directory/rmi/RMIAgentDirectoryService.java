/*
 * Declares the remote contract of the agent directory: register, deregister, modify and two search
 * forms, each taking an AgentDescription and able to fail with RemoteException on top of the
 * directory's own exceptions.
 */
package org.pelvevia.service.directory.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.agent.service.directory.AgentDescription;
import javax.agent.service.directory.AlreadyRegisteredException;
import javax.agent.service.directory.DirectoryFailure;
import javax.agent.service.directory.NotRegisteredException;
import javax.agent.service.directory.SearchException;

/**
 * This is an interface for remote directory services. It basically 
 * replicates the {@link javax.agent.service.directory.AgentDirectoryService} API.
 */
public interface RMIAgentDirectoryService extends Remote {
    void register(AgentDescription d) throws RemoteException, AlreadyRegisteredException, DirectoryFailure;
    void deregister(AgentDescription d) throws RemoteException, NotRegisteredException, DirectoryFailure;
    void modify(AgentDescription d) throws RemoteException, NotRegisteredException, DirectoryFailure;
    AgentDescription[] search(AgentDescription d) throws RemoteException, SearchException, DirectoryFailure;
    /**
     * max is passed through unchanged; RMIAgentDirectorySystem hands it to its directory delegate
     * as countMax.
     */
    AgentDescription[] search(AgentDescription d, int max) throws RemoteException, SearchException, DirectoryFailure;
}

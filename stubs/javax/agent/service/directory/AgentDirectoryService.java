/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.directory;

import javax.agent.service.Service;

/**
 * A directory where agents register their descriptions and search for others.
 */
public interface AgentDirectoryService extends Service {
   AgentDescription createAgentDescription();

   void register(AgentDescription d) throws AlreadyRegisteredException, DirectoryFailure;

   void deregister(AgentDescription d) throws NotRegisteredException, DirectoryFailure;

   void modify(AgentDescription d) throws NotRegisteredException, DirectoryFailure;

   AgentDescription[] search(AgentDescription d) throws SearchException, DirectoryFailure;

   AgentDescription[] search(AgentDescription d, int max) throws SearchException, DirectoryFailure;
}

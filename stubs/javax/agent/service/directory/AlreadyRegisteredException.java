/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.directory;

/**
 * The agent is registered already.
 */
public class AlreadyRegisteredException extends Exception {
   public AlreadyRegisteredException(String message) {
      super(message);
   }
}

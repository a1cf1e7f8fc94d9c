/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.directory;

/**
 * The agent is not registered.
 */
public class NotRegisteredException extends Exception {
   public NotRegisteredException(String message) {
      super(message);
   }
}

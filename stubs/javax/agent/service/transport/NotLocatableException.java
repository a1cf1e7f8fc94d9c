/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.transport;

/**
 * A locator or address cannot be reached.
 */
public class NotLocatableException extends TransportException {
   public NotLocatableException() {
   }

   public NotLocatableException(String message) {
      super(message);
   }

   public NotLocatableException(String message, Throwable cause) {
      super(message, cause);
   }
}

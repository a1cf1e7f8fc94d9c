/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.transport;

/**
 * No loaded transport serves the locator.
 */
public class NoSuchTransportException extends TransportException {
   public NoSuchTransportException(String message) {
      super(message);
   }
}

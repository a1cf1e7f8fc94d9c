/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.transport;

/**
 * A sender or receiver is not bound to a locator.
 */
public class NotBoundException extends TransportException {
   public NotBoundException() {
   }
}

/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.transport;

/**
 * The transport could not be reached or failed.
 */
public class TransportFailure extends TransportException {
   public TransportFailure(String message, Throwable cause) {
      super(message, cause);
   }
}

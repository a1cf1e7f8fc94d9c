/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.transport;

import java.io.Serializable;

import javax.agent.Locator;
import javax.agent.TransportMessage;

/**
 * Receives the messages sent to the local locator it is bound to.
 */
public interface MessageReceiver extends Serializable {
   void bindToLocalLocator(Locator l) throws NotLocatableException, TransportFailure;

   void addMessageListener(MessageListener m) throws TransportFailure;

   TransportMessage getMessage(long timeout) throws InterruptedException, TransportFailure;
}

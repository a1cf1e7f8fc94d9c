/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.transport;

import javax.agent.JasBean;
import javax.agent.Locator;
import javax.agent.TransportMessage;
import javax.agent.service.Service;

/**
 * The transports an agent has, chosen by the locator a message goes to.
 */
public interface TransportSystem extends Service {
   MessageTransportService[] getMessageTransportServices() throws TransportFailure;

   MessageTransportService getMessageTransportService(Locator locator)
      throws NotLocatableException, TransportFailure;

   MessageReceiver newMessageReceiver(JasBean externalProps) throws NotLocatableException, TransportFailure;

   void sendMessage(TransportMessage message)
      throws NotLocatableException, NoSuchTransportException, TransportFailure;

   void sendMessage(TransportMessage message, Locator locator)
      throws NotLocatableException, NoSuchTransportException, TransportFailure;
}

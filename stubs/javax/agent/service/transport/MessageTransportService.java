/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.transport;

import java.io.Serializable;

import javax.agent.JasBean;
import javax.agent.Locator;
import javax.agent.TransportMessage;
import javax.agent.service.Service;

/**
 * One transport: makes its locators, senders, receivers and messages, and sends.
 */
public interface MessageTransportService extends Service, Serializable {
   boolean isSupported(Locator l) throws TransportFailure;

   Locator newLocalLocator() throws TransportFailure;

   MessageSender newMessageSender(JasBean externalProps) throws TransportFailure;

   MessageReceiver newMessageReceiver(JasBean externalProps) throws TransportFailure;

   void sendMessage(TransportMessage m) throws NotLocatableException, TransportFailure;

   void sendMessage(TransportMessage m, Locator l) throws NotLocatableException, TransportFailure;
}

/*
 * Sending end of the HTTP transport: an optional bound locator becomes each message's receiver,
 * and the router servlet posts the message to that receiver's address.
 */
package org.pelvevia.service.transport.http;

import javax.agent.Locator;
import javax.agent.TransportMessage;
import javax.agent.service.transport.MessageSender;
import javax.agent.service.transport.MessageTransportService;
import javax.agent.service.transport.NotBoundException;
import javax.agent.service.transport.NotLocatableException;
import javax.agent.service.transport.TransportFailure;

public class HttpMessageSender implements MessageSender {

  MessageTransportService service = null;

  public MessageTransportService getMessageTransportService() throws TransportFailure {
    return service;
  }

  Locator locator = null;

  public void bindToRemoteLocator(Locator l) throws NotLocatableException, TransportFailure {
    locator = l;
  }

  /**
   * Throws rather than returning null when nothing is bound.
   */
  public Locator getRemoteLocator() throws NotBoundException, TransportFailure {
    if (locator == null) {
      throw new NotBoundException();
    }
    return locator;
  }

  public void sendMessage(TransportMessage m)
    throws NotLocatableException, TransportFailure
  {
    // Unbound, the message keeps whatever receiver it already carries.
    if (locator != null) {
      m.setReceiver(locator);
    }
    HttpRouterServlet.sendMessage(m);
  }

}

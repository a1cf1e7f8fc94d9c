/*
 * Creates the HTTP transport's locators, senders and receivers, and sends messages through the
 * router servlet's static sender. Local locators get the router's address plus a unique suffix, so
 * the servlet's path-based lookup can find the receiver bound to them. Each sender and receiver it
 * creates points back to this service.
 */
package org.pelvevia.service.transport.http;

import java.net.MalformedURLException;
import java.net.URL;

import javax.agent.JasBean;
import javax.agent.Locator;
import javax.agent.TransportMessage;
import javax.agent.service.ServiceProperties;
import javax.agent.service.transport.MessageReceiver;
import javax.agent.service.transport.MessageSender;
import javax.agent.service.transport.MessageTransportService;
import javax.agent.service.transport.NotLocatableException;
import javax.agent.service.transport.TransportFailure;

import org.pelvevia.acr.AcrTransportMessage;

public class HttpMessageTransportService implements MessageTransportService {

  public static final String ADDRESS = "org.pelvevia.service.transport.http.address";

  public HttpMessageTransportService() throws TransportFailure {
  }

  public HttpMessageTransportService(ServiceProperties props) throws TransportFailure {
    this();
  }

  public ServiceProperties getServiceProperties() throws TransportFailure {
    return null;
  }

  public TransportMessage createTransportMessage() {
    return new AcrTransportMessage();
  }

  private MessageSender prototypeSender = newMessageSender();
  private MessageReceiver prototypeReceiver = newMessageReceiver();

  /**
   * Only the exact protocol http is accepted, so an https address or a non-URL address returns
   * false.
   */
  public boolean isSupported(Locator l) throws TransportFailure {
    String addr = l.getAddress();
    System.out.println("address: " + addr);
    try {
      URL url = new URL(addr);
      if (url.getProtocol().equals("http")) {
        return true;
      } else {
        return false;
      }
    } catch (MalformedURLException e) {
      return false;
    }
  }

  /**
   * Shared by all instances; the synchronized accessor keeps two callers from reading the same
   * count.
   */
  private static int counter = 0;
  private static synchronized String getUniqueString() {
    // Millisecond time and counter are concatenated, so time 5000 and count 3 give loc50003; the
    // counter keeps calls within the same millisecond distinct.
    return "loc" + System.currentTimeMillis() + counter++;
  }

  public Locator newLocalLocator() throws TransportFailure {
    Locator l = new HttpLocator();
    l.setAddress(HttpRouterServlet.getRouterAddress() + getUniqueString());
    return l;
  }

  public Locator newLocalLocator(String s) throws TransportFailure {
    Locator l = new HttpLocator();
    l.setAddress(HttpRouterServlet.getRouterAddress() + getUniqueString());
    return l;
  }

  public Locator newLocalLocator(JasBean externalProps) throws TransportFailure {
    Locator l = new HttpLocator();
    // Takes the address as given in the external properties, without adding the router prefix.
    l.setAddress((String)externalProps.get(ADDRESS));
    return l;
  }

  public MessageSender newMessageSender() throws TransportFailure {
    HttpMessageSender ms = new HttpMessageSender();
    ms.service = this;
    return ms;
  }

  public MessageSender newMessageSender(JasBean externalProps) throws TransportFailure {
    HttpMessageSender ms = new HttpMessageSender();
    ms.service = this;
    return ms;
  }

  public MessageReceiver newMessageReceiver() throws TransportFailure {
    HttpMessageReceiver mr = new HttpMessageReceiver();
    mr.service = this;
    return mr;
  }

  public MessageReceiver newMessageReceiver(JasBean externalProps) throws TransportFailure {
    HttpMessageReceiver mr = new HttpMessageReceiver();
    mr.service = this;
    return mr;
  }

  public void sendMessage(TransportMessage m)
    throws NotLocatableException, TransportFailure
  {
    HttpRouterServlet.sendMessage(m);
  }
  
  public void sendMessage(TransportMessage m, Locator l)
    throws NotLocatableException, TransportFailure
  {
    // Overwrites any receiver the message already carries.
    m.setReceiver(l);
    HttpRouterServlet.sendMessage(m);
  }

}

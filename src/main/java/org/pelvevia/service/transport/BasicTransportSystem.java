package org.pelvevia.service.transport;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.agent.JasBean;
import javax.agent.Locator;
import javax.agent.TransportMessage;
import javax.agent.service.ServiceProperties;
import javax.agent.service.transport.MessageReceiver;
import javax.agent.service.transport.MessageSender;
import javax.agent.service.transport.MessageTransportService;
import javax.agent.service.transport.NoSuchTransportException;
import javax.agent.service.transport.NotLocatableException;
import javax.agent.service.transport.TransportFailure;
import javax.agent.service.transport.TransportSystem;

import org.pelvevia.service.spi.transport.MessageTransportFactory;

/**
 * Keeps the loaded message transport services, each under its profile, and picks among them the
 * one that supports a locator.
 */
public class BasicTransportSystem implements TransportSystem {

  /**
   * Profile to service. Hashtable order is not load order, so when several services support one
   * locator, which one find picks is unspecified.
   */
  private Hashtable services = new Hashtable();

  /**
   * Creates the factory named by the property "transport-factory-class", asks it for a
   * service and keeps that under the profile, in place of any service loaded before under it.
   */
  public void loadTransportService(String profile, ServiceProperties props) throws Exception {
    // A missing property, an unknown class or a failing factory throws before the put, leaving any
    // earlier service under the profile in place.
    MessageTransportFactory factory = (MessageTransportFactory)
      Class.forName((String)props.get("transport-factory-class")).getDeclaredConstructor().newInstance();
    services.put(profile, factory.getMessageTransportService(props));
  }

  /**
   * @return the service that was loaded under the profile, or null when there is none.
   */
  public MessageTransportService unloadTransportService(String profile) {
    return (MessageTransportService)services.remove(profile);
  }

  public MessageTransportService[] getMessageTransportServices() throws TransportFailure {
    MessageTransportService[] result = new MessageTransportService[services.size()];
    // The array has exactly the table's size, so toArray fills this one instead of allocating
    // another.
    services.values().toArray(result);
    return result;
  }

  /**
   * @return a loaded service that supports the locator, or null when none does.
   */
  private MessageTransportService find(Locator locator) throws TransportFailure {
    Enumeration e = services.elements();
    while (e.hasMoreElements()) {
      MessageTransportService s = (MessageTransportService)e.nextElement();
      if (s.isSupported(locator)) {
        return s;
      }
    }
    return null;
  }

  public MessageTransportService getMessageTransportService(Locator locator)
    throws NotLocatableException, TransportFailure {
    MessageTransportService s = find(locator);
    if (s == null) {
      throw new NotLocatableException(locator.getAddress());
    }
    return s;
  }

  /**
   * A bean that is a Locator picks the service that supports it; any other bean picks any loaded
   * service.
   */
  public MessageTransportService getMessageTransportService(JasBean externalProps)
    throws NotLocatableException, TransportFailure {
    if (externalProps instanceof Locator) {
      return getMessageTransportService((Locator)externalProps);
    }
    Enumeration e = services.elements();
    if (!e.hasMoreElements()) {
      throw new NotLocatableException("No transport service is loaded.");
    }
    // Whichever service the Hashtable yields first, not necessarily the first one loaded.
    return (MessageTransportService)e.nextElement();
  }

  public MessageSender newMessageSender(JasBean externalProps)
    throws NotLocatableException, TransportFailure {
    // The same bean chooses the service and is then handed to it.
    return getMessageTransportService(externalProps).newMessageSender(externalProps);
  }

  public MessageReceiver newMessageReceiver(JasBean externalProps)
    throws NotLocatableException, TransportFailure {
    return getMessageTransportService(externalProps).newMessageReceiver(externalProps);
  }

  public void sendMessage(TransportMessage message)
    throws NotLocatableException, NoSuchTransportException, TransportFailure {
    // Routes by the message's own receiver locator.
    MessageTransportService s = find(message.getReceiver());
    if (s == null) {
      // An unsupported locator raises NoSuchTransportException here, whereas
      // getMessageTransportService raises NotLocatableException for the same case.
      throw new NoSuchTransportException(message.getReceiver().getAddress());
    }
    s.sendMessage(message);
  }

  public void sendMessage(TransportMessage message, Locator locator)
    throws NotLocatableException, NoSuchTransportException, TransportFailure {
    // The given locator chooses the service, regardless of the message's own receiver.
    MessageTransportService s = find(locator);
    if (s == null) {
      throw new NoSuchTransportException(locator.getAddress());
    }
    s.sendMessage(message, locator);
  }

}

/*
 * Transport system that hands every operation to a basic transport system delegate, configuring it
 * to load the HTTP message transport service. Construction with properties writes the factory
 * class name into them and loads the service under the HTTP profile, failing construction if
 * loading fails; without properties the delegate starts with no service loaded. Service properties
 * are not kept: the getter returns null and the setter does nothing.
 */
package org.pelvevia.service.transport.http;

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

import org.pelvevia.service.transport.BasicTransportSystem;

public class HttpTransportSystem implements TransportSystem {

  private BasicTransportSystem delegate;

  /**
   * Profile name under which the HTTP service is loaded, and the prefix of its port key.
   */
  private static final String HTTP = "javax.agent.service.http";

  /**
   * Fully qualified name of the factory in this package, set as the transport-factory-class
   * property.
   */
  private static final String TS_FACTORY = "org.pelvevia.service.transport.http.HttpMessageTransportServiceFactory";


  public HttpTransportSystem() throws Exception {
    initialize(null);
  }

  public HttpTransportSystem(ServiceProperties props) throws Exception {
    initialize(props);
  }

  private void initialize(ServiceProperties props) throws Exception {

    // Create a basic transport system delegate.
    delegate = new BasicTransportSystem();

    // Configure the first transport service
    if (props != null) {
      props.set("transport-factory-class", TS_FACTORY);
      if (props.containsKey(HTTP + ".service-port")) {
        props.set(HTTP + ".service-port", props.get(HTTP + ".service-port"));
      }

      // A false result, which comes from any exception the delegate threw during loading, is
      // turned into a constructor failure.
      if(!loadTransportService(HTTP, props))
        throw new Exception("Cannot start transport service.");
    }
  }

  /**
   * Fixed name, independent of which services are loaded.
   */
  public String getBindingName() {
    return "message-transport-system";
  }

  /**
   * Exceptions from the delegate are printed and reported as false rather than rethrown.
   */
  public boolean loadTransportService(String profile, ServiceProperties props) {
    try {
      delegate.loadTransportService(profile, props);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  public boolean unloadTransportService(String profile) {
    // True only when the delegate returned something for the unloaded profile.
    return (delegate.unloadTransportService(profile) != null);
  }

  public ServiceProperties getServiceProperties() {
    return null;
  }

  public void setServiceProperties(ServiceProperties service) {
  }

  public MessageTransportService[] getMessageTransportServices() throws
  TransportFailure
  {
    return delegate.getMessageTransportServices();
  }

  public MessageTransportService getMessageTransportService(Locator locator)
    throws NotLocatableException, TransportFailure {
    return delegate.getMessageTransportService(locator);
  }

  public MessageTransportService getMessageTransportService(JasBean externalProps
  ) throws NotLocatableException, TransportFailure {
    return delegate.getMessageTransportService(externalProps);
  }

  public MessageSender newMessageSender(JasBean externalProps)
    throws NotLocatableException, TransportFailure {
    return delegate.newMessageSender(externalProps);
  }

  public MessageReceiver newMessageReceiver(JasBean externalProps)
    throws NotLocatableException, TransportFailure {
    return delegate.newMessageReceiver(externalProps);
  }

  public void sendMessage(TransportMessage message)
    throws NotLocatableException, NoSuchTransportException, TransportFailure {
    delegate.sendMessage(message);
  }

  public void sendMessage(TransportMessage message, Locator locator)
    throws NotLocatableException, NoSuchTransportException, TransportFailure {
    delegate.sendMessage(message, locator);
  }

}

/*
 * Factory, named by class in the transport system's configuration, that builds a new HTTP message
 * transport service from the given service properties on each call.
 */
package org.pelvevia.service.transport.http;

import javax.agent.service.ServiceProperties;
import javax.agent.service.transport.MessageTransportService;
import javax.agent.service.transport.TransportException;
import javax.agent.service.transport.TransportFailure;

import org.pelvevia.service.spi.transport.MessageTransportFactory;

public class HttpMessageTransportServiceFactory implements MessageTransportFactory
{
  public MessageTransportService getMessageTransportService(ServiceProperties props)
    throws TransportException, TransportFailure
  {
    return new HttpMessageTransportService(props);
  } 
}

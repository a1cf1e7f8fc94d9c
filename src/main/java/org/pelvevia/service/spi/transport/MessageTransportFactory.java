package org.pelvevia.service.spi.transport;

import javax.agent.service.ServiceProperties;
import javax.agent.service.transport.MessageTransportService;
import javax.agent.service.transport.TransportException;

/**
 * Creates a message transport service from the given properties; a transport system names its
 * factory class in the property "transport-factory-class".
 */
public interface MessageTransportFactory {
    /**
     * BasicTransportSystem builds the factory through its no-argument constructor, so every
     * implementation needs an accessible one.
     */
    MessageTransportService getMessageTransportService(ServiceProperties props) throws TransportException;
}

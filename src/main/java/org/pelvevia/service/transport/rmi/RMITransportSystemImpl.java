/*
 * Serves the transport system over RMI by handing each call to a BasicTransportSystem. The
 * constructor builds that delegate and loads the HTTP transport service into it before any remote
 * call can arrive. Every remote method then passes its arguments straight through and returns the
 * delegate's result or lets its exception through. The only state is the delegate, which is
 * created once. RMIBasicService handles the export and binding under the name that getBindingName
 * returns.
 */
package org.pelvevia.service.transport.rmi;

import java.rmi.RemoteException;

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

import org.pelvevia.service.transport.BasicTransportSystem;
import org.pelvevia.service.util.RMIBasicService;

/**
 * The remote transport system: exported and bound in the registry on the service port under
 * "message-transport-system", it hands each call to a BasicTransportSystem with the HTTP
 * transport service loaded.
 */
public class RMITransportSystemImpl extends RMIBasicService implements RMITransportSystem {

    /**
     * Key under which the HTTP transport service is loaded into the delegate.
     */
    private static final String HTTP = "javax.agent.service.http";

    /**
     * Written into the properties as transport-factory-class just before loadTransportService is
     * called with those same properties.
     */
    private static final String TS_FACTORY = "org.pelvevia.service.transport.http.HttpMessageTransportServiceFactory";

    private BasicTransportSystem delegate;

    public RMITransportSystemImpl(ServiceProperties properties) throws Exception {
        // The superclass gets the properties first; the delegate and the HTTP service are set up
        // only afterwards.
        super(properties);
        delegate = new BasicTransportSystem();
        // This must come before loadTransportService, which receives these same properties. The
        // set changes the properties object that the caller passed in.
        properties.set("transport-factory-class", TS_FACTORY);
        delegate.loadTransportService(HTTP, properties);
    }

    /* (non-Javadoc)
     * @see org.pelvevia.service.util.RMIBasicService#getBindingName()
     */
    protected String getBindingName() {
        // The name RMIBasicService binds this object under, so clients must look the system up by
        // exactly this string.
        return "message-transport-system";
    }

    public MessageTransportService getMessageTransportService(JasBean jasBean)
        throws RemoteException, NotLocatableException, TransportFailure {
        // Passes the bean straight to the delegate; nothing is checked, cached or copied on this
        // side.
        return delegate.getMessageTransportService(jasBean);
    }

    public MessageTransportService getMessageTransportService(Locator locator)
        throws RemoteException, NotLocatableException, TransportFailure {
        return delegate.getMessageTransportService(locator);
    }

    public MessageTransportService[] getMessageTransportServices()
        throws RemoteException, TransportFailure {
        return delegate.getMessageTransportServices();
    }

    public MessageReceiver newMessageReceiver(JasBean to_jasBean)
        throws RemoteException, NotLocatableException, TransportFailure {
        return delegate.newMessageReceiver(to_jasBean);
    }

    public MessageSender newMessageSender(JasBean from_jasBean)
        throws RemoteException, NotLocatableException, TransportFailure {
        return delegate.newMessageSender(from_jasBean);
    }

    public void sendMessage(TransportMessage tMessage)
        throws RemoteException, NoSuchTransportException, NotLocatableException, TransportFailure {
        // A plain pass-through: the message goes to the delegate, which picks the route since no
        // locator is given.
        delegate.sendMessage(tMessage);
    }

    public void sendMessage(TransportMessage tMessage, Locator locator)
        throws RemoteException, NoSuchTransportException, NotLocatableException, TransportFailure {
        delegate.sendMessage(tMessage, locator);
    }
}

/*
 * Adapts the remote RMITransportSystem interface to the local TransportSystem interface by
 * forwarding each call to a wrapped delegate. Each RemoteException is caught and rethrown as a
 * TransportFailure with the RemoteException as its cause, while the other declared exceptions pass
 * through unchanged. Service properties are not stored, so the getter returns null and the setter
 * does nothing.
 */
package org.pelvevia.service.transport.rmi;

import java.io.Serializable;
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
import javax.agent.service.transport.TransportSystem;

public class RMITransportSystemProxy implements TransportSystem, Serializable {
    /**
     * The delegate is set once in the constructor and never checked, so a null delegate makes
     * every forwarding method throw NullPointerException.
     */
    private RMITransportSystem delegate;

    public RMITransportSystemProxy(RMITransportSystem delegate_) {
        delegate = delegate_;
    }

    /**
     * Returns the service properties; this proxy has none.
     *
     * @return always null
     */
    public ServiceProperties getServiceProperties() {
        return null;
    }

    /**
     * Ignores the given service properties.
     *
     * @param props_ The ServiceProperties
     */
    public void setServiceProperties(ServiceProperties props_) {
    }


    public MessageTransportService[] getMessageTransportServices() throws TransportFailure {
        try {
            // An empty or null array from the delegate is returned as is.
            return delegate.getMessageTransportServices();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Callers see only TransportFailure for network errors, and the original
            // RemoteException can be reached through the failure's cause.
            throw new TransportFailure("Cannot access service.", e);
        }
    }

    public MessageTransportService getMessageTransportService(Locator receiver_)
            throws NotLocatableException, TransportFailure {
        try {
            // Overload resolution happens at compile time: a Locator argument goes to the
            // delegate's Locator variant.
            return delegate.getMessageTransportService(receiver_);
        } catch (RemoteException e) {
            throw new TransportFailure("Cannot access service.", e);
        }
    }

    public MessageTransportService getMessageTransportService(JasBean messageReceiver_)
            throws NotLocatableException, TransportFailure {
        try {
            // A JasBean argument is forwarded to the delegate's JasBean variant, which raises
            // NotLocatableException itself without any translation here.
            return delegate.getMessageTransportService(messageReceiver_);
        } catch (RemoteException e) {
            throw new TransportFailure("Cannot access service.", e);
        }
    }

    public MessageSender newMessageSender(JasBean from_) throws NotLocatableException, TransportFailure {
        try {
            // The returned MessageSender is whatever object the delegate sends back, and it is not
            // wrapped.
            return delegate.newMessageSender(from_);
        } catch (RemoteException e) {
            throw new TransportFailure("Cannot access service.", e);
        }
    }

    public MessageReceiver newMessageReceiver(JasBean to_) throws NotLocatableException, TransportFailure {
        try {
            // The returned MessageReceiver is likewise handed to the caller without being wrapped.
            return delegate.newMessageReceiver(to_);
        } catch (RemoteException e) {
            throw new TransportFailure("Cannot access service.", e);
        }
    }

    public void sendMessage(TransportMessage message_)
            throws NotLocatableException, NoSuchTransportException, TransportFailure {
        try {
            // Only RemoteException is translated, so NoSuchTransportException and
            // NotLocatableException reach the caller unchanged.
            delegate.sendMessage(message_);
        } catch (RemoteException e) {
            throw new TransportFailure("Cannot access service.", e);
        }
    }

    public void sendMessage(TransportMessage message_, Locator receiver_)
            throws NotLocatableException, NoSuchTransportException, TransportFailure {
        try {
            // Forwards both the message and the explicit receiver Locator in the same order the
            // remote method expects.
            delegate.sendMessage(message_, receiver_);
        } catch (RemoteException e) {
            throw new TransportFailure("Cannot access service.", e);
        }
    }
}

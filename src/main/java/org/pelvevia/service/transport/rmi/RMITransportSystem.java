/*
 * Declares the remote side of the transport system, with one method for each TransportSystem call
 * and RemoteException added to every throws clause. A client that reaches the system through RMI
 * can use it to look up transport services, get receivers and senders, and send messages.
 */
package org.pelvevia.service.transport.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.agent.JasBean;
import javax.agent.Locator;
import javax.agent.TransportMessage;
import javax.agent.service.transport.MessageReceiver;
import javax.agent.service.transport.MessageSender;
import javax.agent.service.transport.MessageTransportService;
import javax.agent.service.transport.NoSuchTransportException;
import javax.agent.service.transport.NotLocatableException;
import javax.agent.service.transport.TransportFailure;

/**
 * This is an interface for remote transport systems. It replicates the
 * {@link javax.agent.service.transport.TransportSystem} API; RMITransportSystemImpl_Stub's method
 * hashes are computed from these signatures.
 */
public interface RMITransportSystem extends Remote {
    /**
     * These two overloads differ only in the key used to find the service: a JasBean here, a
     * Locator in the next one.
     */
    MessageTransportService getMessageTransportService(JasBean jasBean) throws RemoteException, NotLocatableException, TransportFailure;
    MessageTransportService getMessageTransportService(Locator locator) throws RemoteException, NotLocatableException, TransportFailure;
    /**
     * Returns every service the system holds, as an array, and takes no argument to narrow the
     * set.
     */
    MessageTransportService[] getMessageTransportServices() throws RemoteException, TransportFailure;
    MessageReceiver newMessageReceiver(JasBean to_jasBean) throws RemoteException, NotLocatableException, TransportFailure;
    MessageSender newMessageSender(JasBean from_jasBean) throws RemoteException, NotLocatableException, TransportFailure;
    /**
     * This overload passes only the message; the next one also names a Locator to send it to.
     */
    void sendMessage(TransportMessage tMessage) throws RemoteException, NoSuchTransportException, NotLocatableException, TransportFailure;
    void sendMessage(TransportMessage tMessage, Locator locator) throws RemoteException, NoSuchTransportException, NotLocatableException, TransportFailure;
}

package org.pelvevia.service.transport.rmi;

import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Implements the remote interface so that callers holding an RMITransportSystem reference can use
 * this object in place of the server-side implementation.
 */
public final class RMITransportSystemImpl_Stub 
    extends RemoteStub 
    implements org.pelvevia.service.transport.rmi.RMITransportSystem, Remote {
    /**
     * Stubs are serialized whenever they are passed between VMs, so a fixed version id lets both
     * sides deserialize the same class.
     */
    private static final long serialVersionUID = 2L;
    
    /**
     * The numeric suffix keeps overloads apart: _0 is the JasBean variant of
     * getMessageTransportService and _1 the Locator variant, and sendMessage likewise has _5 (one
     * argument) and _6 (two).
     */
    private static java.lang.reflect.Method $method_getMessageTransportService_0;
    private static java.lang.reflect.Method $method_getMessageTransportService_1;
    private static java.lang.reflect.Method $method_getMessageTransportServices_2;
    private static java.lang.reflect.Method $method_newMessageReceiver_3;
    private static java.lang.reflect.Method $method_newMessageSender_4;
    private static java.lang.reflect.Method $method_sendMessage_5;
    private static java.lang.reflect.Method $method_sendMessage_6;
    
    static {
        try {
            // getMethod picks the overload by its exact parameter Class array, so these arrays
            // must match the interface signatures exactly, or the lookup fails.
            $method_getMessageTransportService_0 = org.pelvevia.service.transport.rmi.RMITransportSystem.class.getMethod("getMessageTransportService", new java.lang.Class[] {javax.agent.JasBean.class});
            $method_getMessageTransportService_1 = org.pelvevia.service.transport.rmi.RMITransportSystem.class.getMethod("getMessageTransportService", new java.lang.Class[] {javax.agent.Locator.class});
            // An empty Class array selects the no-argument method.
            $method_getMessageTransportServices_2 = org.pelvevia.service.transport.rmi.RMITransportSystem.class.getMethod("getMessageTransportServices", new java.lang.Class[] {});
            $method_newMessageReceiver_3 = org.pelvevia.service.transport.rmi.RMITransportSystem.class.getMethod("newMessageReceiver", new java.lang.Class[] {javax.agent.JasBean.class});
            $method_newMessageSender_4 = org.pelvevia.service.transport.rmi.RMITransportSystem.class.getMethod("newMessageSender", new java.lang.Class[] {javax.agent.JasBean.class});
            $method_sendMessage_5 = org.pelvevia.service.transport.rmi.RMITransportSystem.class.getMethod("sendMessage", new java.lang.Class[] {javax.agent.TransportMessage.class});
            $method_sendMessage_6 = org.pelvevia.service.transport.rmi.RMITransportSystem.class.getMethod("sendMessage", new java.lang.Class[] {javax.agent.TransportMessage.class, javax.agent.Locator.class});
        } catch (java.lang.NoSuchMethodException e) {
            // NoSuchMethodError is an Error, so the static initializer rethrows it as is and the
            // class fails to initialize. Later attempts to use the class then get
            // NoClassDefFoundError.
            throw new java.lang.NoSuchMethodError(
                "stub class initialization failed");
        }
    }
    
    // constructors
    public RMITransportSystemImpl_Stub(RemoteRef ref) {
        // RemoteStub stores the reference in its protected `ref` field, which every remote method
        // below uses.
        super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of getMessageTransportService(JasBean)
    public javax.agent.service.transport.MessageTransportService
    getMessageTransportService(javax.agent.JasBean jasBean)
        throws java.rmi.RemoteException,
               javax.agent.service.transport.NotLocatableException,
               javax.agent.service.transport.TransportFailure
    {
        try {
            // invoke sends the argument array to the remote object and blocks until the reply
            // arrives, returning the unmarshalled result. The long argument is passed unchanged
            // and differs for each method.
            Object $result = ref.invoke(this, $method_getMessageTransportService_0, new java.lang.Object[] {jasBean}, -6992289083547954053L);
            return ((javax.agent.service.transport.MessageTransportService) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.agent.service.transport.NotLocatableException e) {
            throw e;
        } catch (javax.agent.service.transport.TransportFailure e) {
            throw e;
        } catch (java.lang.Exception e) {
            // Wrapping keeps the original exception as the cause while satisfying the method's
            // throws clause, which cannot list arbitrary checked exceptions.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of getMessageTransportService(Locator)
    public javax.agent.service.transport.MessageTransportService
    getMessageTransportService(javax.agent.Locator locator)
        throws java.rmi.RemoteException,
               javax.agent.service.transport.NotLocatableException,
               javax.agent.service.transport.TransportFailure
    {
        try {
            // Uses the Locator-variant Method and its own long value, so the server runs the
            // Locator overload rather than the JasBean one.
            Object $result = ref.invoke(this, $method_getMessageTransportService_1, new java.lang.Object[] {locator}, 3322918957453510398L);
            return ((javax.agent.service.transport.MessageTransportService) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.agent.service.transport.NotLocatableException e) {
            throw e;
        } catch (javax.agent.service.transport.TransportFailure e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of getMessageTransportServices()
    public javax.agent.service.transport.MessageTransportService[] getMessageTransportServices()
        throws java.rmi.RemoteException,
               javax.agent.service.transport.TransportFailure
    {
        try {
            // A null argument array stands for a call with no arguments.
            Object $result = ref.invoke(this, $method_getMessageTransportServices_2, null, -1038876795176169889L);
            // The result comes back as an array and is cast to MessageTransportService[], so an
            // empty or null reply passes through unchanged.
            return ((javax.agent.service.transport.MessageTransportService[]) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.agent.service.transport.TransportFailure e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of newMessageReceiver(JasBean)
    public javax.agent.service.transport.MessageReceiver newMessageReceiver(javax.agent.JasBean to_jasBean)
        throws java.rmi.RemoteException,
               javax.agent.service.transport.NotLocatableException,
               javax.agent.service.transport.TransportFailure
    {
        try {
            // The single argument is the receiving-side JasBean, and the reply is cast to
            // MessageReceiver.
            Object $result = ref.invoke(this, $method_newMessageReceiver_3, new java.lang.Object[] {to_jasBean}, 552435859723294150L);
            return ((javax.agent.service.transport.MessageReceiver) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.agent.service.transport.NotLocatableException e) {
            throw e;
        } catch (javax.agent.service.transport.TransportFailure e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of newMessageSender(JasBean)
    public javax.agent.service.transport.MessageSender newMessageSender(javax.agent.JasBean from_jasBean)
        throws java.rmi.RemoteException,
               javax.agent.service.transport.NotLocatableException,
               javax.agent.service.transport.TransportFailure
    {
        try {
            // Same pattern as newMessageReceiver, but with the sender-side JasBean and a
            // MessageSender result.
            Object $result = ref.invoke(this, $method_newMessageSender_4, new java.lang.Object[] {from_jasBean}, -8516822005207682085L);
            return ((javax.agent.service.transport.MessageSender) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.agent.service.transport.NotLocatableException e) {
            throw e;
        } catch (javax.agent.service.transport.TransportFailure e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of sendMessage(TransportMessage)
    public void sendMessage(javax.agent.TransportMessage tMessage)
        throws java.rmi.RemoteException,
               javax.agent.service.transport.NoSuchTransportException,
               javax.agent.service.transport.NotLocatableException,
               javax.agent.service.transport.TransportFailure
    {
        try {
            // The return value of invoke is ignored because sendMessage is void, so only
            // exceptions report a failure.
            ref.invoke(this, $method_sendMessage_5, new java.lang.Object[] {tMessage}, 692314879223138637L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.agent.service.transport.NoSuchTransportException e) {
            throw e;
        } catch (javax.agent.service.transport.NotLocatableException e) {
            throw e;
        } catch (javax.agent.service.transport.TransportFailure e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of sendMessage(TransportMessage, Locator)
    public void sendMessage(javax.agent.TransportMessage tMessage, javax.agent.Locator locator)
        throws java.rmi.RemoteException,
               javax.agent.service.transport.NoSuchTransportException,
               javax.agent.service.transport.NotLocatableException,
               javax.agent.service.transport.TransportFailure
    {
        try {
            // Argument order must match the Class array used to resolve $method_sendMessage_6,
            // which is TransportMessage first and then Locator.
            ref.invoke(this, $method_sendMessage_6, new java.lang.Object[] {tMessage, locator}, -7725729194878136164L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.agent.service.transport.NoSuchTransportException e) {
            throw e;
        } catch (javax.agent.service.transport.NotLocatableException e) {
            throw e;
        } catch (javax.agent.service.transport.TransportFailure e) {
            throw e;
        } catch (java.lang.Exception e) {
            // As in every method, a checked exception not declared by sendMessage ends up here
            // wrapped in UnexpectedException.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
}

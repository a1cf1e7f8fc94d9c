/*
 * Sends ACL messages through the HTTP transport system via a router servlet hosted in Jetty, and
 * through an RMI transport system reached by a proxy. Each test takes a fresh locator from the
 * HTTP service and binds a receiver to it. It then sends inform messages whose string content
 * identifies them and reads that content back from the receiver's queue or a listener. The server,
 * the HTTP transport system and the router URL are static, set up once before the tests and
 * stopped after them.
 */
package org.pelvevia.service.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import javax.agent.Locator;
import javax.agent.TransportMessage;
import javax.agent.service.ServiceProperties;
import javax.agent.service.transport.MessageListener;
import javax.agent.service.transport.MessageReceiver;
import javax.agent.service.transport.MessageTransportService;
import javax.agent.service.transport.NoSuchTransportException;
import javax.agent.service.transport.NotLocatableException;
import javax.agent.service.transport.TransportFailure;
import javax.agent.service.transport.TransportSystem;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.pelvevia.acr.AclMessage;
import org.pelvevia.acr.AclMsgUtility;
import org.pelvevia.acr.AcrEnvelope;
import org.pelvevia.acr.AcrObject;
import org.pelvevia.acr.AcrPayload;
import org.pelvevia.acr.AcrString;
import org.pelvevia.acr.AcrTransportMessage;
import org.pelvevia.service.transport.http.HttpLocator;
import org.pelvevia.service.transport.http.HttpMessageSender;
import org.pelvevia.service.transport.http.HttpMessageTransportService;
import org.pelvevia.service.transport.http.HttpRouterServlet;
import org.pelvevia.service.transport.http.HttpTransportSystem;
import org.pelvevia.service.transport.rmi.RMITransportSystem;
import org.pelvevia.service.transport.rmi.RMITransportSystemImpl;
import org.pelvevia.service.transport.rmi.RMITransportSystemProxy;
import org.pelvevia.service.util.IPUtility;
import org.pelvevia.service.util.RMILocator;
import org.pelvevia.service.util.RMIUtility;
import org.pelvevia.util.MessageQueue;

/**
 * HttpRouterServlet keeps one router per JVM, so Jetty is started once for all these tests.
 */
public class TransportSystemTest {
    private static Server server;
    private static TransportSystem http;
    private static String routerURL;

    @BeforeClass
    public static void startRouter() throws Exception {
        int port = IPUtility.getOpenPort();
        server = new Server(new InetSocketAddress("localhost", port));
        ServletContextHandler context = new ServletContextHandler();
        ServletHolder router = new ServletHolder(new HttpRouterServlet());
        routerURL = "http://localhost:" + port + "/router";
        router.setInitParameter("RouterURL", routerURL);
        // A positive init order makes the container initialise the servlet when the server starts
        // rather than on the first request.
        router.setInitOrder(1);
        context.addServlet(router, "/router/*");
        server.setHandler(context);
        server.start();
        // The transport system is built only after the server is running, with empty properties.
        http = new HttpTransportSystem(new ServiceProperties());
    }

    @AfterClass
    public static void stopRouter() throws Exception {
        server.stop();
    }

    private static Locator newLocalLocator() throws Exception {
        // Locators always come from the first transport service of the HTTP system.
        return http.getMessageTransportServices()[0].newLocalLocator();
    }

    /**
     * Binding claims the locator's address for this receiver; binding it again fails while the
     * receiver is still reachable.
     */
    private static MessageReceiver boundReceiver(Locator at) throws Exception {
        MessageReceiver receiver = http.newMessageReceiver(at);
        receiver.bindToLocalLocator(at);
        return receiver;
    }

    /**
     * The sender is a fresh local locator. to may be null when the sender used is already bound to
     * a destination.
     */
    private static AcrTransportMessage message(Locator to, String content) throws Exception {
        AclMessage acl = AclMsgUtility.inform();
        acl.setContent(new AcrString(content));
        AcrPayload payload = new AcrPayload();
        payload.setMessage(acl);
        AcrEnvelope envelope = new AcrEnvelope();
        envelope.setSender(newLocalLocator());
        envelope.setReceiver(to);
        AcrTransportMessage m = new AcrTransportMessage();
        m.setEnvelope(envelope);
        m.setPayload(payload);
        return m;
    }

    private static String content(TransportMessage m) {
        // Unwraps transport message, payload, ACL message and AcrString in turn; any other content
        // type raises ClassCastException.
        return ((AcrString)((AclMessage)((AcrTransportMessage)m).getPayload().getMessage()).getContent()).getString();
    }

    @Test
    public void httpMessageReachesQueueOrListener() throws Exception {
        Locator at = newLocalLocator();
        MessageReceiver receiver = boundReceiver(at);
        http.sendMessage(message(at, "queued"));
        // With no listener, a message waits in the receiver's queue until getMessage takes it or
        // the timeout, in milliseconds, runs out.
        assertEquals("queued", content(receiver.getMessage(10000)));

        final MessageQueue heard = new MessageQueue();
        receiver.addMessageListener(new MessageListener() {
            public void receiveMessage(TransportMessage m) {
                heard.enqueue(m);
            }
        });
        // Once a listener is added, messages go to it. The explicit destination here overrides the
        // envelope's receiver, which points at a different, unbound locator.
        http.sendMessage(message(newLocalLocator(), "ignored"), at);
        assertEquals("ignored", content((TransportMessage)heard.dequeue(10000)));

        HttpMessageSender sender = (HttpMessageSender)http.getMessageTransportServices()[0].newMessageSender(at);
        sender.bindToRemoteLocator(at);
        // A sender bound to a remote locator supplies the destination itself, so the envelope's
        // receiver can stay null.
        sender.sendMessage(message(null, "bound"));
        assertEquals("bound", content((TransportMessage)heard.dequeue(10000)));
        // The queue stays empty, so delivery to the listener did not also enqueue the message.
        assertNull(receiver.getMessage(200));
    }

    @Test
    public void failuresReachTheSender() throws Exception {
        Locator at = newLocalLocator();
        MessageReceiver receiver = boundReceiver(at);
        AcrTransportMessage m = message(at, "x");
        ((AclMessage)m.getPayload().getMessage()).setContent(new AcrObject(new File("x")));
        try {
            http.sendMessage(m);
            fail("the router took an object of a class outside the message's");
        } catch (TransportFailure expected) {
        }
        assertNull(receiver.getMessage(200));

        // A raw POST whose body is not a message gets HTTP 400 from the router.
        HttpURLConnection post = (HttpURLConnection)new URL(routerURL + "/x").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write("not a message".getBytes());
        assertEquals(400, post.getResponseCode());

        Locator nowhere = new HttpLocator();
        // The test relies on nothing listening on a freshly chosen open port, so the connection
        // fails and surfaces as TransportFailure.
        nowhere.setAddress("http://localhost:" + IPUtility.getOpenPort() + "/router/x");
        try {
            http.sendMessage(message(nowhere, "lost"));
            fail("sent to a port where nothing listens");
        } catch (TransportFailure expected) {
        }
    }

    @Test
    public void droppedReceiverFreesItsAddress() throws Exception {
        Locator at = newLocalLocator();
        // The receiver is not kept, so its address should be freed once it is collected. The loop
        // forces collection and finalization, then retries the bind up to 51 times, 20 ms apart,
        // before rethrowing.
        boundReceiver(at);
        for (int i = 0; ; i++) {
            System.gc();
            System.runFinalization();
            try {
                boundReceiver(at);
                return;
            } catch (NotLocatableException stillTaken) {
                if (i == 50) {
                    throw stillTaken;
                }
                Thread.sleep(20);
            }
        }
    }

    @Test
    public void refusals() throws Exception {
        Locator at = newLocalLocator();
        MessageReceiver first = boundReceiver(at);
        try {
            boundReceiver(at);
            fail("bound a taken local address");
        } catch (NotLocatableException expected) {
        }
        // Collection while first is still referenced must not free its address, so the message
        // below still reaches it.
        for (int i = 0; i < 5; i++) {
            System.gc();
            System.runFinalization();
        }
        http.sendMessage(message(at, "kept"));
        assertEquals("kept", content(first.getMessage(10000)));

        // An RMI locator has no HTTP service: lookup raises NotLocatableException and sending
        // raises NoSuchTransportException.
        Locator rmi = new RMILocator("localhost", 1099, "nobody");
        try {
            http.getMessageTransportService(rmi);
            fail("found a service for an rmi locator");
        } catch (NotLocatableException expected) {
        }
        try {
            http.sendMessage(message(rmi, "lost"));
            fail("sent to an rmi locator");
        } catch (NoSuchTransportException expected) {
        }

        // The service is loaded under the name "http" from the factory class given in its
        // properties. Unloading returns it once and then null, and sending afterwards finds no
        // transport.
        BasicTransportSystem basic = new BasicTransportSystem();
        ServiceProperties props = new ServiceProperties();
        props.set("transport-factory-class", "org.pelvevia.service.transport.http.HttpMessageTransportServiceFactory");
        basic.loadTransportService("http", props);
        assertEquals(basic.getMessageTransportService(at), basic.unloadTransportService("http"));
        assertNull(basic.unloadTransportService("http"));
        try {
            basic.sendMessage(message(at, "lost"), at);
            fail("sent with no service loaded");
        } catch (NoSuchTransportException expected) {
        }
    }

    @Test
    public void rmiTransportSystemSendsThroughTheRegistry() throws Exception {
        int port = IPUtility.getOpenPort();
        ServiceProperties props = new ServiceProperties();
        props.set("javax.agent.service.ip.service-port", String.valueOf(port));
        // The implementation is created but not kept; the proxy reaches it only through the
        // registry entry looked up below.
        new RMITransportSystemImpl(props);
        TransportSystem rmi = new RMITransportSystemProxy((RMITransportSystem)RMIUtility.getRemote(
            new RMILocator(IPUtility.getLocalHost(), port, "message-transport-system")));

        MessageTransportService[] services = rmi.getMessageTransportServices();
        // The RMI system exposes exactly one service, the HTTP one, so locators and delivery still
        // go through the HTTP router.
        assertEquals(1, services.length);
        assertTrue(services[0] instanceof HttpMessageTransportService);
        Locator at = services[0].newLocalLocator();
        MessageReceiver receiver = rmi.newMessageReceiver(at);
        receiver.bindToLocalLocator(at);
        rmi.sendMessage(message(at, "over rmi"));
        assertEquals("over rmi", content(receiver.getMessage(10000)));
        try {
            rmi.sendMessage(message(at, "lost"), new RMILocator("localhost", 1099, "nobody"));
            fail("sent to an rmi locator");
        } catch (NoSuchTransportException expected) {
        }
    }
}

/*
 * Starts Jetty with the router servlet, sends an inform message between two local HTTP locators
 * and reads it from a bound receiver. It then registers, searches, modifies and deregisters agents
 * in the RMI directory. Finally it sends a second message through an RMI proxy using the same
 * envelope, so one receiver reads both messages.
 */
package org.pelvevia.example;

import java.net.InetSocketAddress;

import javax.agent.service.ServiceProperties;
import javax.agent.service.directory.AgentDescription;
import javax.agent.service.directory.AgentDirectoryService;
import javax.agent.service.directory.AlreadyRegisteredException;
import javax.agent.service.transport.MessageReceiver;
import javax.agent.service.transport.MessageTransportService;
import javax.agent.service.transport.TransportSystem;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.pelvevia.acr.AclMessage;
import org.pelvevia.acr.AclMsgUtility;
import org.pelvevia.acr.AcrAgentName;
import org.pelvevia.acr.AcrEnvelope;
import org.pelvevia.acr.AcrPayload;
import org.pelvevia.acr.AcrString;
import org.pelvevia.acr.AcrTransportMessage;
import org.pelvevia.service.directory.rmi.RMIAgentDirectoryServiceFactory;
import org.pelvevia.service.transport.http.HttpRouterServlet;
import org.pelvevia.service.transport.http.HttpTransportSystem;
import org.pelvevia.service.transport.rmi.RMITransportSystem;
import org.pelvevia.service.transport.rmi.RMITransportSystemImpl;
import org.pelvevia.service.transport.rmi.RMITransportSystemProxy;
import org.pelvevia.service.util.IPUtility;
import org.pelvevia.service.util.RMILocator;
import org.pelvevia.service.util.RMIUtility;

/**
 * Hosts the HTTP router in Jetty, then sends a message over the HTTP transport, uses the RMI agent
 * directory and sends a second message through the RMI transport system.
 * Arguments: the message content, then the agent names (defaults: "hello", ann bob cid).
 */
public class ServicesExample {

    public static void main(String[] args) throws Exception {
        // Arguments after the first replace the default names. For args {"hi", "x", "y"} the
        // content is hi and the names are x and y, so names is never empty.
        String content = (args.length > 0 ? args[0] : "hello");
        String[] names = {"ann", "bob", "cid"};
        if (args.length > 1) {
            names = new String[args.length - 1];
            System.arraycopy(args, 1, names, 0, names.length);
        }

        // Host: the router servlet in Jetty, initialised at start.
        int httpPort = IPUtility.getOpenPort();
        Server server = new Server(new InetSocketAddress("localhost", httpPort));
        ServletContextHandler context = new ServletContextHandler();
        ServletHolder router = new ServletHolder(new HttpRouterServlet());
        // The router URL must name the same host, port and /router path that the server and
        // servlet mapping use.
        router.setInitParameter("RouterURL", "http://localhost:" + httpPort + "/router");
        // A non-negative init order makes Jetty initialise the servlet when the server starts
        // rather than on the first request.
        router.setInitOrder(1);
        context.addServlet(router, "/router/*");
        server.setHandler(context);
        server.start();

        // HTTP transport: a receiver on a new local locator gets a message sent to it.
        TransportSystem http = new HttpTransportSystem(new ServiceProperties());
        // Indexing [0] throws if the transport system offers no service.
        MessageTransportService service = http.getMessageTransportServices()[0];
        AcrEnvelope envelope = new AcrEnvelope();
        envelope.setSender(service.newLocalLocator());
        envelope.setReceiver(service.newLocalLocator());
        // The receiver is made for the envelope's receiver locator and bound to it before anything
        // is sent. print later reads from this same receiver.
        MessageReceiver receiver = http.newMessageReceiver(envelope.getReceiver());
        receiver.bindToLocalLocator(envelope.getReceiver());
        http.sendMessage(message(envelope, content));
        print("HTTP transport delivered", receiver);

        // Directory: register, search, one refused registration, modify, deregister.
        int rmiPort = IPUtility.getOpenPort();
        ServiceProperties props = new ServiceProperties();
        // These props, and so this port, are shared by the second directory lookup and the RMI
        // transport system below.
        props.set("javax.agent.service.ip.service-port", String.valueOf(rmiPort));
        AgentDirectoryService directory = (AgentDirectoryService)new RMIAgentDirectoryServiceFactory().getService(props);
        for (int i = 0; i < names.length; i++) {
            directory.register(describe(directory, names[i], "buyer"));
        }
        search("buyers", directory, "buyer");
        try {
            // Registering the first name again is meant to be refused. Only
            // AlreadyRegisteredException is caught, so any other failure ends main.
            directory.register(describe(directory, names[0], "buyer"));
        } catch (AlreadyRegisteredException e) {
            System.out.println("Refused: " + e);
        }
        // The role changes from buyer to seller, so the next buyer search should leave the first
        // name out.
        directory.modify(describe(directory, names[0], "seller"));
        search("buyers after " + names[0] + " became a seller", directory, "buyer");
        directory.deregister(describe(directory, names[names.length - 1], "buyer"));
        AgentDirectoryService again = (AgentDirectoryService)new RMIAgentDirectoryServiceFactory().getService(props);
        // A null role sends an empty query. With the default names the expected listing is
        // ann=seller and bob=buyer, in no fixed order.
        search("all after deregistering " + names[names.length - 1] + ", found by a second getService", again, null);

        // RMI transport: a proxy to the bound transport system sends a second message.
        new RMITransportSystemImpl(props);
        TransportSystem rmi = new RMITransportSystemProxy((RMITransportSystem)RMIUtility.getRemote(
            new RMILocator(IPUtility.getLocalHost(), rmiPort, "message-transport-system")));
        // Reusing the HTTP message's envelope addresses this message to the receiver already bound
        // above.
        rmi.sendMessage(message(envelope, content + " (via RMI)"));
        print("RMI transport delivered", receiver);

        // Stop; RMI keeps non-daemon threads, so exit.
        server.stop();
        System.exit(0);
    }

    /**
     * Each call builds a new inform message and a new payload, but sets the caller's envelope
     * object itself, so both messages share it.
     */
    private static AcrTransportMessage message(AcrEnvelope envelope, String content) {
        AclMessage acl = AclMsgUtility.inform();
        acl.setContent(new AcrString(content));
        AcrPayload payload = new AcrPayload();
        payload.setMessage(acl);
        AcrTransportMessage m = new AcrTransportMessage();
        m.setEnvelope(envelope);
        m.setPayload(payload);
        return m;
    }

    private static void print(String what, MessageReceiver receiver) throws Exception {
        // Waits on the receiver with a timeout argument of 10000 and expects the payload to carry
        // an AclMessage.
        AcrTransportMessage m = (AcrTransportMessage)receiver.getMessage(10000);
        AclMessage acl = (AclMessage)m.getPayload().getMessage();
        System.out.println(what + ": " + acl.getPerformative() + " \"" + acl.getContent() + "\"");
    }

    private static AgentDescription describe(AgentDirectoryService directory, String name, String role) {
        AgentDescription d = directory.createAgentDescription();
        d.setAgentName(new AcrAgentName(name));
        // The role is an ordinary entry beside the agent name, and it is what the searches match
        // on.
        d.set("role", role);
        return d;
    }

    private static void search(String what, AgentDirectoryService directory, String role) throws Exception {
        AgentDescription query = directory.createAgentDescription();
        if (role != null) {
            query.set("role", role);
        }
        AgentDescription[] found = directory.search(query);
        StringBuffer line = new StringBuffer("Search " + what + ":");
        for (int i = 0; i < found.length; i++) {
            line.append(" ").append(((AcrAgentName)found[i].getAgentName()).getName()).append("=").append(found[i].get("role"));
        }
        System.out.println(line);
    }
}

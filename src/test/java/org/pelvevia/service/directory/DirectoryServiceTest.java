/*
 * Drives the RMI-backed agent directory through registration, search by matching properties,
 * modification and deregistration. Descriptions carry an agent name and one "role" property. Each
 * test starts a directory on a fresh open port and reaches it both directly and through a stub
 * found in the registry. Changes made through one handle are then checked through the other.
 */
package org.pelvevia.service.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.agent.service.ServiceProperties;
import javax.agent.service.directory.AgentDescription;
import javax.agent.service.directory.AgentDirectoryService;
import javax.agent.service.directory.AlreadyRegisteredException;
import javax.agent.service.directory.NotRegisteredException;
import javax.agent.service.directory.SearchException;

import org.junit.Test;
import org.pelvevia.acr.AcrAgentName;
import org.pelvevia.service.directory.rmi.RMIAgentDirectoryServiceFactory;
import org.pelvevia.service.util.IPUtility;

public class DirectoryServiceTest {

    /**
     * modify finds an entry by this name and replaces its role, so the name is what identifies the
     * agent.
     */
    private static AgentDescription describe(AgentDirectoryService dir, String name, String role) {
        AgentDescription d = dir.createAgentDescription();
        d.setAgentName(new AcrAgentName(name));
        d.set("role", role);
        return d;
    }

    /**
     * Only the role is set, so any agent with that role matches.
     */
    private static AgentDescription query(AgentDirectoryService dir, String role) {
        AgentDescription q = dir.createAgentDescription();
        q.set("role", role);
        return q;
    }

    /**
     * The first getService on a port binds the directory; the second finds it in the registry and
     * reaches it through the remote stub, so calls through it also prove the stub's method hashes.
     */
    private static AgentDirectoryService[] directoryTwice() throws Exception {
        ServiceProperties props = new ServiceProperties();
        // A fresh open port keeps each directory apart from the others the tests start.
        props.set("javax.agent.service.ip.service-port", String.valueOf(IPUtility.getOpenPort()));
        RMIAgentDirectoryServiceFactory factory = new RMIAgentDirectoryServiceFactory();
        return new AgentDirectoryService[] {
            (AgentDirectoryService)factory.getService(props), (AgentDirectoryService)factory.getService(props)};
    }

    @Test
    public void registerSearchModifyDeregisterOverRMI() throws Exception {
        AgentDirectoryService[] both = directoryTwice();
        AgentDirectoryService first = both[0];
        first.register(describe(first, "ann", "buyer"));
        first.register(describe(first, "bob", "buyer"));
        first.register(describe(first, "cid", "seller"));

        AgentDirectoryService dir = both[1];
        // The second form caps the number of results, so a limit of 1 returns one of the two
        // buyers. An empty description matches all three entries.
        assertEquals(2, dir.search(query(dir, "buyer")).length);
        assertEquals(1, dir.search(query(dir, "buyer"), 1).length);
        assertEquals(3, dir.search(dir.createAgentDescription()).length);

        // The role is replaced rather than added to, so only one buyer remains.
        dir.modify(describe(dir, "ann", "seller"));
        AgentDescription[] buyers = dir.search(query(dir, "buyer"));
        assertEquals(1, buyers.length);
        assertEquals(new AcrAgentName("bob"), buyers[0].getAgentName());

        dir.deregister(describe(dir, "bob", "buyer"));
        assertEquals(0, dir.search(query(dir, "buyer")).length);
        // Two sellers are found through the first handle: the modified agent and the one
        // registered as a seller.
        assertEquals(2, first.search(query(first, "seller")).length);
    }

    @Test
    public void refusals() throws Exception {
        AgentDirectoryService dir = directoryTwice()[1];
        dir.register(describe(dir, "ann", "buyer"));
        try {
            // A name already registered is refused even with a different role.
            dir.register(describe(dir, "ann", "seller"));
            fail("registered twice");
        } catch (AlreadyRegisteredException expected) {
        }
        try {
            dir.modify(describe(dir, "bob", "buyer"));
            fail("modified an unregistered agent");
        } catch (NotRegisteredException expected) {
        }
        dir.deregister(describe(dir, "ann", "buyer"));
        try {
            dir.deregister(describe(dir, "ann", "buyer"));
            fail("deregistered twice");
        } catch (NotRegisteredException expected) {
        }
        try {
            // A null query raises SearchException instead of matching everything.
            dir.search(null);
            fail("searched with no query");
        } catch (SearchException expected) {
        }
    }
}

package org.pelvevia.service.directory;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.agent.service.directory.AgentDescription;
import javax.agent.service.directory.AgentDirectoryService;
import javax.agent.service.directory.AlreadyRegisteredException;
import javax.agent.service.directory.NotRegisteredException;
import javax.agent.service.directory.SearchException;

/**
 * An agent directory held in memory: each registered description is kept under its agent's name.
 */
public class BasicDirectoryService implements AgentDirectoryService {
    /**
     * Keyed by AgentName, so lookups rest on the name's equals and hashCode. A Hashtable rejects a
     * null name.
     */
    private Hashtable descriptions = new Hashtable();

    /**
     * Creates a new <code>AgentDescription</code> of the type this directory holds.
     * @return a new <code>BasicAgentDescription</code>
     */
    public AgentDescription createAgentDescription() {
        return new BasicAgentDescription();
    }

    /**
     * Registers an <code>AgentDescription</code> under its agent's name.
     * @param description the agent description to register
     * @throws AlreadyRegisteredException if the agent is already registered
     */
    public synchronized void register(AgentDescription description)
        throws AlreadyRegisteredException {
        // The check and the put run under the one lock, so two registrations of the same name
        // cannot both succeed.
        if (descriptions.containsKey(description.getAgentName())) {
            throw new AlreadyRegisteredException("Already registered: " + description.getAgentName());
        }
        descriptions.put(description.getAgentName(), description);
    }

    /**
     * Removes the registered description of the given description's agent.
     * @param description an agent description to deregister
     * @throws NotRegisteredException if the agent is not registered
     */
    public synchronized void deregister(AgentDescription description)
        throws NotRegisteredException {
        // remove returns the old value, so this single call both removes the agent and detects one
        // that was never registered.
        if (descriptions.remove(description.getAgentName()) == null) {
            throw new NotRegisteredException("Not registered: " + description.getAgentName());
        }
    }

    /**
     * Replaces the registered description of the given description's agent with it.
     * @param description the agent description to modify
     * @throws NotRegisteredException if the agent is not registered
     */
    public synchronized void modify(AgentDescription description)
        throws NotRegisteredException {
        if (!descriptions.containsKey(description.getAgentName())) {
            throw new NotRegisteredException("Not registered: " + description.getAgentName());
        }
        // Replaces the whole description; entries missing from the new one are gone.
        descriptions.put(description.getAgentName(), description);
    }

    /**
     * Returns every registered description that has each entry of the query with an equal value.
     * @param description the query description
     * @return an array of matching descriptions
     * @throws SearchException if the query is <code>null</code>
     */
    public AgentDescription[] search(AgentDescription description)
        throws SearchException {
        // Integer.MAX_VALUE serves as no limit.
        return search(description, Integer.MAX_VALUE);
    }

    /**
     * As {@link #search(AgentDescription)}, returning at most <code>countMax</code> descriptions.
     * @param description the query description
     * @param countMax the maximum size of the match set
     * @return an array of matching descriptions
     * @throws SearchException if the query is <code>null</code>
     */
    public synchronized AgentDescription[] search(AgentDescription description, int countMax)
        throws SearchException {
        if (description == null) {
            throw new SearchException("No query description.");
        }
        Vector found = new Vector();
        Enumeration e = descriptions.elements();
        // A countMax of zero or less gives an empty array. Matches come in Hashtable order, so
        // with a limit, which ones are returned is unspecified.
        while (e.hasMoreElements() && found.size() < countMax) {
            AgentDescription d = (AgentDescription)e.nextElement();
            if (matches(description, d)) {
                found.addElement(d);
            }
        }
        // The array is new, but it holds the registered description objects themselves, so
        // changing one changes the directory's entry.
        AgentDescription[] result = new AgentDescription[found.size()];
        found.copyInto(result);
        return result;
    }

    /**
     * Every query entry must be present in d with an equal value; entries of d that are not in the
     * query are ignored. An empty query matches all. The query {role=buyer} matches
     * {agent-name=ann, role=buyer}.
     */
    private boolean matches(AgentDescription query, AgentDescription d) {
        Enumeration keys = query.keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            Object value = query.get(key);
            // A query value of null matches only a present key whose value is null as well.
            if (!d.containsKey(key) || !(value == null ? d.get(key) == null : value.equals(d.get(key)))) {
                return false;
            }
        }
        return true;
    }
}

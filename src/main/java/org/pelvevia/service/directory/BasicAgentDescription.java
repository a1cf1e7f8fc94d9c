package org.pelvevia.service.directory;

import javax.agent.AgentName;
import javax.agent.service.directory.AgentDescription;

import org.pelvevia.JasBeanImpl;

/**
 * The <code>AgentDescription</code> handed out by the directory services of this package.
 * Its other properties are set and read as on any JasBean; a directory knows it by its agent's
 * name.
 */
public class BasicAgentDescription extends JasBeanImpl implements AgentDescription {
    /**
     * The key the agent's name is kept under.
     */
    public static final String AGENT_NAME = "javax.agent.service.directory.agent-name";

    /**
     * Null until setAgentName is called. BasicDirectoryService keys a Hashtable by this name, so a
     * description without one fails there.
     */
    public AgentName getAgentName() {
        return (AgentName)get(AGENT_NAME);
    }

    public void setAgentName(AgentName name) {
        set(AGENT_NAME, name);
    }
}

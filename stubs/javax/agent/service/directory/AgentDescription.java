/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.directory;

import java.io.Serializable;

import javax.agent.AgentName;
import javax.agent.JasBean;

/**
 * What a directory holds about one agent: its name and any other properties.
 */
public interface AgentDescription extends JasBean, Serializable {
   AgentName getAgentName();

   void setAgentName(AgentName name);
}

/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent;

/**
 * Writes the beans of this API in some form.
 */
public interface JasSerializer {
   void serialize(AgentName agentName);
}

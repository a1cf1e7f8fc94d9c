/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.transport;

import java.io.Serializable;

/**
 * Sends messages through a transport.
 */
public interface MessageSender extends Serializable {
}

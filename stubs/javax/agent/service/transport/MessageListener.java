/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.transport;

import javax.agent.TransportMessage;

/**
 * Is handed each message that a receiver gets.
 */
public interface MessageListener {
   void receiveMessage(TransportMessage m);
}

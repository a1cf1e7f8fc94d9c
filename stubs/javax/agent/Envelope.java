/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent;

/**
 * The addressing part of a transport message.
 */
public interface Envelope extends JasBean {
   Locator getSender();

   Locator getReceiver();
}

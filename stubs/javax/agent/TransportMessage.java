/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent;

import java.io.Serializable;

/**
 * A message as a transport carries it: an envelope and a payload.
 */
public interface TransportMessage extends JasBean, Serializable {
   Envelope getEnvelope();

   Payload getPayload();

   Locator getReceiver();

   void setReceiver(Locator receiver);
}

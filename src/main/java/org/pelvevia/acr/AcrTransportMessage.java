package org.pelvevia.acr;

import javax.agent.Locator;
import javax.agent.TransportMessage;

/**
 * Implementation of javax.agent.TransportMessage: an envelope and a payload.
 *
 * @see javax.agent.TransportMessage
 */
public class AcrTransportMessage extends AcrNode implements TransportMessage {

   public AcrEnvelope getEnvelope() {
      return (AcrEnvelope)get(ACR_ENVELOPE);
   }

   public void setEnvelope(AcrEnvelope envelope) {
      set(ACR_ENVELOPE, envelope);
   }

   public AcrPayload getPayload() {
      // The payload sits under a javax.agent key, while the envelope uses ACR_ENVELOPE.
      return (AcrPayload)get("javax.agent.payload");
   }

   public void setPayload(AcrPayload payload) {
      set("javax.agent.payload", payload);
   }

   /**
    * The envelope's receiver; null when there is no envelope.
    */
   public Locator getReceiver() {
      // A message without an envelope has no receiver, so this returns null instead of failing.
      return (getEnvelope() == null ? null : getEnvelope().getReceiver());
   }

   /**
    * Sets the envelope's receiver, adding an envelope to a message that has none.
    */
   public void setReceiver(Locator receiver) {
      if (getEnvelope() == null) {
         // The new envelope has no sender; only its receiver is set below.
         setEnvelope(new AcrEnvelope());
      }
      getEnvelope().setReceiver(receiver);
   }

   public void acceptSerializer(AcrSerializer serializer) {
      serializer.serializeTransportMessage(this);
   }
}

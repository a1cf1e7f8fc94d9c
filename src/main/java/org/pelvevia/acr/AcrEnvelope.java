/*
 * Holds the sender and receiver locators of a transport message. It uses the same keys that
 * AclMessage uses, but keeps a single receiver locator where AclMessage keeps a list.
 */
package org.pelvevia.acr;

import javax.agent.Envelope;
import javax.agent.Locator;

/**
 * Implementation of javax.agent.Envelope: the sender's and the receiver's locators.
 *
 * @see javax.agent.Envelope
 */
public class AcrEnvelope extends AcrNode implements Envelope, AclConstants {

   public Locator getSender() {
      return (Locator)get(ACL_SENDER);
   }

   public void setSender(Locator sender) {
      set(ACL_SENDER, sender);
   }

   /**
    * AcrTransportMessage.getReceiver reads the receiver through this method.
    */
   public Locator getReceiver() {
      return (Locator)get(ACL_RECEIVER);
   }

   public void setReceiver(Locator receiver) {
      set(ACL_RECEIVER, receiver);
   }

   public void acceptSerializer(AcrSerializer serializer) {
      serializer.serializeEnvelope(this);
   }
}

package org.pelvevia.acr;

import javax.agent.Payload;

/**
 * Implementation of javax.agent.Payload: the node that a transport message carries.
 *
 * @see javax.agent.Payload
 */
public class AcrPayload extends AcrNode implements Payload {

   /**
    * Null until setMessage is called; any ACR node may be carried, such as an AclMessage.
    */
   public AcrNode getMessage() {
      return (AcrNode)get(ACR_NODE);
   }

   public void setMessage(AcrNode message) {
      set(ACR_NODE, message);
   }

   public void acceptSerializer(AcrSerializer serializer) {
      serializer.serializePayload(this);
   }
}

package org.pelvevia.acr;

import javax.agent.AgentName;
import javax.agent.Envelope;
import javax.agent.Locator;
import javax.agent.Payload;
import javax.agent.TransportMessage;

/**
 * Helps to narrow objects from javax.agent to their ACR counterparts.
 * Example usage;
 * <pre>
 * &nbsp;AcrElementHelper helper = AcrElementHelper.newInstance();
 * &nbsp;AcrTransportMessage msg = new AcrTransportMessage();
 * &nbsp;msg.setEnvelope(helper.narrowEnvelope(transportMessage.getEnvelope())); </pre>
 */
public final class AcrElementHelper {
   
   /**
    * Holds no state; other classes get instances through newInstance.
    */
   protected AcrElementHelper() {
   }
   
   
   public static AcrElementHelper newInstance() {
      return new AcrElementHelper();
   }
   
   
   public AcrAgentName narrowAgentName(AgentName name) {
      // A foreign name is rebuilt from toString() alone, so its other properties are not carried
      // over. A null name throws NullPointerException.
      return (name instanceof AcrAgentName ? (AcrAgentName)name : new AcrAgentName(name.toString()));
   }
   
   
   /**
    * Each narrow method returns its argument itself when it is already the ACR type, so changes to
    * the result also change the argument; otherwise it builds a new object.
    */
   public AcrEnvelope narrowEnvelope(Envelope env) {
      if (env instanceof AcrEnvelope) {
        return (AcrEnvelope)env;
      }
      Locator sender = env.getSender();
      Locator receiver = env.getReceiver();

      AcrEnvelope envelope = new AcrEnvelope();
      envelope.setAll(env); // copy over any loose properties
      // Set after setAll so the narrowed sender and receiver replace any copied entries under the
      // same keys; reversing the order could restore the unnarrowed ones.
      envelope.setSender(narrowLocator(sender)); // replace sender and receiver with their narrowed versions
      envelope.setReceiver(narrowLocator(receiver));
      return envelope;
   }
   
   
   public AcrLocator narrowLocator(Locator loc) {
     if (loc instanceof AcrLocator) {
       return (AcrLocator)loc;
     }

     String type = loc.getType();
     String address = loc.getAddress();

      AcrLocator locator = new AcrLocator();
      locator.setAll(loc); // copy over any loose properties
      // Type and address are set after setAll for the same reason as in narrowEnvelope.
      locator.setType(type);
      locator.setAddress(address);
      return locator;
   }
   
   
   public AcrPayload narrowPayload(Payload pay) {
     if (pay instanceof AcrPayload) {
       return (AcrPayload)pay;
     }

      AcrPayload payload = new AcrPayload();
      payload.setAll(pay); // copy over any loose properties
      return payload;
   }
   
   
   public AcrTransportMessage narrowTransportMessage(TransportMessage msg) {
      if (msg instanceof AcrTransportMessage) {
        return (AcrTransportMessage)msg;
      }
      Payload payload = msg.getPayload();
      Envelope envelope = msg.getEnvelope();

      AcrTransportMessage msgNew = new AcrTransportMessage();
      msgNew.setAll(msg); // copy over any loose properties
      // Payload and envelope are narrowed recursively, so the result holds ACR types throughout.
      msgNew.setPayload(narrowPayload(payload));
      msgNew.setEnvelope(narrowEnvelope(envelope));
      return msgNew;
   }
   
}

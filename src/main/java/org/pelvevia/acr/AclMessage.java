package org.pelvevia.acr;

import java.util.ArrayList;
import java.util.List;

/**
 * An ACL message: a performative with its sender, receivers, content and the fields that tie a
 * reply to its message. Agents and content are ACR nodes.
 *
 * @see AclMsgUtility
 * @see AclPerformative
 */
public class AclMessage extends AcrNode implements AclConstants {

   /**
    * The performative is set only here and has no setter, so it stays as given for the life of the
    * message.
    */
   public AclMessage(String performative) {
      set(ACL_PERFORMATIVE, performative);
   }

   public String getPerformative() {
      return (String)get(ACL_PERFORMATIVE);
   }

   /**
    * The sender here is an ACR node, while AcrEnvelope keeps a Locator under the same key
    * ACL_SENDER.
    */
   public void setSender(AcrNode sender) {
      set(ACL_SENDER, sender);
   }

   public AcrNode getSender() {
      return (AcrNode)get(ACL_SENDER);
   }

   /**
    * Receivers keep the order in which they were added.
    */
   public void addReceiver(AcrNode receiver) {
      // The list is created on the first receiver, so a message without receivers has no
      // ACL_RECEIVER entry at all.
      if (!containsKey(ACL_RECEIVER)) {
         set(ACL_RECEIVER, new ArrayList());
      }
      ((List)get(ACL_RECEIVER)).add(receiver);
   }

   /**
    * Returns a new array, empty when no receiver was ever added.
    */
   public AcrNode[] getReceivers() {
      if (!containsKey(ACL_RECEIVER)) {
         return new AcrNode[0];
      }
      // A new array each call; changing it leaves the message's receivers as they are.
      return (AcrNode[])((List)get(ACL_RECEIVER)).toArray(new AcrNode[0]);
   }

   public void setContent(AcrNode content) {
      set(ACL_CONTENT, content);
   }

   public AcrNode getContent() {
      return (AcrNode)get(ACL_CONTENT);
   }

   public void setReplyTo(AcrNode replyTo) {
      set(ACL_REPLY_TO, replyTo);
   }

   public AcrNode getReplyTo() {
      return (AcrNode)get(ACL_REPLY_TO);
   }

   public void setReplyWith(String replyWith) {
      set(ACL_REPLY_WITH, replyWith);
   }

   public String getReplyWith() {
      return (String)get(ACL_REPLY_WITH);
   }

   public void setInReplyTo(String inReplyTo) {
      set(ACL_IN_REPLY_TO, inReplyTo);
   }

   public String getInReplyTo() {
      return (String)get(ACL_IN_REPLY_TO);
   }

   public void setConversationID(String id) {
      set(ACL_CONVERSATION_ID, id);
   }

   public String getConversationID() {
      return (String)get(ACL_CONVERSATION_ID);
   }

   /**
    * The serializer picks its method by this call, so each node type needs its own override.
    */
   public void acceptSerializer(AcrSerializer serializer) {
      serializer.serializeAclMessage(this);
   }
}

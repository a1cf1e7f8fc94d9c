package org.pelvevia.acr;

/**
 * Provides easy access to creating ACL messages. Example usage:
 * <pre>
 *   &nbsp;AclMessage inform = AclMsgUtility.inform();
 *   &nbsp;AclMessage request = AclMsgUtility.request();
 *   &nbsp;AclMessage reply = AclMsgUtility.inform(request);
 * </pre>
 *
 */
public class AclMsgUtility {
   private static final String CVS_VERSION = "$Revision: 1.1 $";


   /**
    * Creates an ACL message with the <STRONG>ACCEPT-PROPOSAL</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage accept_proposal() {
      return new AclMessage(AclPerformative.ACCEPT_PROPOSAL);
   }

   /**
    * Reply form: built by basicMessage from message, which must not be null.
    */
   public static AclMessage accept_proposal(AclMessage message) {
      return basicMessage(AclPerformative.ACCEPT_PROPOSAL, message);
   }

   /**
    * Creates an ACL message with the <STRONG>AGREE</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage agree() {
      return new AclMessage(AclPerformative.AGREE);
   }

   public static AclMessage agree(AclMessage message) {
      return basicMessage(AclPerformative.AGREE, message);
   }

   /**
    * Creates an ACL message with the <STRONG>CANCEL</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage cancel() {
      return new AclMessage(AclPerformative.CANCEL);
   }

   public static AclMessage cancel(AclMessage message) {
      return basicMessage(AclPerformative.CANCEL, message);
   }

   /**
    * Creates an ACL message with the <STRONG>CFP</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage cfp() {
      return new AclMessage(AclPerformative.CALL_FOR_PROPOSAL);
   }

   public static AclMessage cfp(AclMessage message) {
      return basicMessage(AclPerformative.CALL_FOR_PROPOSAL, message);
   }

   /**
    * Creates an ACL message with the <STRONG>CONFIRM</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage confirm() {
      return new AclMessage(AclPerformative.CONFIRM);
   }

   public static AclMessage confirm(AclMessage message) {
      return basicMessage(AclPerformative.CONFIRM, message);
   }

   /**
    * Creates an ACL message with the <STRONG>DISCONFIRM</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage disconfirm() {
      return new AclMessage(AclPerformative.DISCONFIRM);
   }

   public static AclMessage disconfirm(AclMessage message) {
      return basicMessage(AclPerformative.DISCONFIRM, message);
   }

   /**
    * Creates an ACL message with the <STRONG>FAILURE</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage failure() {
      return new AclMessage(AclPerformative.FAILURE);
   }

   public static AclMessage failure(AclMessage message) {
      return basicMessage(AclPerformative.FAILURE, message);
   }

   /**
    * Creates an ACL message with the <STRONG>INFORM</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage inform() {
      return new AclMessage(AclPerformative.INFORM);
   }

   public static AclMessage inform(AclMessage message) {
      return basicMessage(AclPerformative.INFORM, message);
   }

   /**
    * Creates an ACL message with the <STRONG>INFORM-IF</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage inform_if() {
      return new AclMessage(AclPerformative.INFORM_IF);
   }

   public static AclMessage inform_if(AclMessage message) {
      return basicMessage(AclPerformative.INFORM_IF, message);
   }

   /**
    * Creates an ACL message with the <STRONG>INFORM-REF</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage inform_ref() {
      return new AclMessage(AclPerformative.INFORM_REF);
   }

   public static AclMessage inform_ref(AclMessage message) {
      return basicMessage(AclPerformative.INFORM_REF, message);
   }

   /**
    * Creates an ACL message with the <STRONG>NOT-UNDERSTOOD</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage not_understood() {
      return new AclMessage(AclPerformative.NOT_UNDERSTOOD);
   }

   public static AclMessage not_understood(AclMessage message) {
      return basicMessage(AclPerformative.NOT_UNDERSTOOD, message);
   }

   /**
    * Creates an ACL message with the <STRONG>PROPAGATE</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage propagate() {
      return new AclMessage(AclPerformative.PROPAGATE);
   }

   public static AclMessage propagate(AclMessage message) {
      return basicMessage(AclPerformative.PROPAGATE, message);
   }

   /**
    * Creates an ACL message with the <STRONG>PROPOSE</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage propose() {
      return new AclMessage(AclPerformative.PROPOSE);
   }

   public static AclMessage propose(AclMessage message) {
      return basicMessage(AclPerformative.PROPOSE, message);
   }

   /**
    * Creates an ACL message with the <STRONG>PROXY</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage proxy() {
      return new AclMessage(AclPerformative.PROXY);
   }

   public static AclMessage proxy(AclMessage message) {
      return basicMessage(AclPerformative.PROXY, message);
   }

   /**
    * Creates an ACL message with the <STRONG>QUERY-IF</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage query_if() {
      return new AclMessage(AclPerformative.QUERY_IF);
   }

   public static AclMessage query_if(AclMessage message) {
      return basicMessage(AclPerformative.QUERY_IF, message);
   }

   /**
    * Creates an ACL message with the <STRONG>QUERY-REF</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage query_ref() {
      return new AclMessage(AclPerformative.QUERY_REF);
   }

   public static AclMessage query_ref(AclMessage message) {
      return basicMessage(AclPerformative.QUERY_REF, message);
   }

   /**
    * Creates an ACL message with the <STRONG>REFUSE</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage refuse() {
      return new AclMessage(AclPerformative.REFUSE);
   }

   public static AclMessage refuse(AclMessage message) {
      return basicMessage(AclPerformative.REFUSE, message);
   }

   /**
    * Creates an ACL message with the <STRONG>REJECT-PROPOSAL</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage reject_proposal() {
      return new AclMessage(AclPerformative.REJECT_PROPOSAL);
   }

   public static AclMessage reject_proposal(AclMessage message) {
      return basicMessage(AclPerformative.REJECT_PROPOSAL, message);
   }

   /**
    * Creates an ACL message with the <STRONG>REQUEST</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage request() {
      return new AclMessage(AclPerformative.REQUEST);
   }

   public static AclMessage request(AclMessage message) {
      return basicMessage(AclPerformative.REQUEST, message);
   }

   /**
    * Creates an ACL message with the <STRONG>REQUEST-WHEN</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage request_when() {
      return new AclMessage(AclPerformative.REQUEST_WHEN);
   }

   public static AclMessage request_when(AclMessage message) {
      return basicMessage(AclPerformative.REQUEST_WHEN, message);
   }

   /**
    * Creates an ACL message with the <STRONG>REQUEST-WHENEVER</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage request_whenever() {
      return new AclMessage(AclPerformative.REQUEST_WHENEVER);
   }

   public static AclMessage request_whenever(AclMessage message) {
      return basicMessage(AclPerformative.REQUEST_WHENEVER, message);
   }

   /**
    * Creates an ACL message with the <STRONG>SUBSCRIBE</STRONG> performative.
    *
    * @return The created ACL message.
    */
   public static AclMessage subscribe() {
      return new AclMessage(AclPerformative.SUBSCRIBE);
   }

   public static AclMessage subscribe(AclMessage message) {
      return basicMessage(AclPerformative.SUBSCRIBE, message);
   }

   /**
    * Creates a related AclMessage of a perfomative type.
    * Copies conversation id and addresses the reply.
    *
    * @param perf Type of performative to base on. Typically one of inform, request...
    * @param msg The original message.
    * @return AclMessage The reply to msg message.
    */
   public static AclMessage basicMessage(String perf, AclMessage msg) {
      // Each field below is copied only when present, so missing fields stay unset on the reply. A
      // null msg throws NullPointerException.
      final AclMessage result = new AclMessage(perf);

      if (msg.getSender() != null) {
         // Only the sender is used as the receiver; reply-to is not consulted here.
         result.addReceiver(msg.getSender());
      }

      if (msg.getReplyWith() != null) {
         // The reply-with of msg becomes in-reply-to, so the receiver can match this reply to its
         // message.
         result.setInReplyTo(msg.getReplyWith());
      }

      if (msg.getConversationID() != null) {
         // Keeps the reply in the same conversation as msg.
         result.setConversationID(msg.getConversationID());
      }
      return result;
   }

   /**
    * Tests to see if the specified AclMessage is an AGREE message.
    *
    * @param msg The message to evaluate.
    */
   public static boolean isAgreeMsg(AclMessage msg) {
      // Compared with equals on the performative, so a message with no performative throws
      // NullPointerException.
      return (msg.getPerformative().equals(AclPerformative.AGREE));
   }

   /**
    * Tests to see if the specified AclMessage is an INFORM message.
    *
    * @param msg The message to evaluate.
    */
   public static boolean isInformMsg(AclMessage msg) {
      // Same rule as isAgreeMsg: exact string match, and a null performative throws.
      return (msg.getPerformative().equals(AclPerformative.INFORM));
   }

   /**
    * Tests to see if the specified AclMessage is an AGREE message.
    * If it is not, throw an exception
    *
    * @param msg The message to evaluate.
    * @exception Exception If the message is not an AGREE message.
    */
   public static void assertIsAgreeResponse(AclMessage msg) throws Exception {
      // The thrown message includes the actual performative to show what arrived instead.
      if (!AclMsgUtility.isAgreeMsg(msg)) {
         throw new Exception("Agent did not respond with AGREE: " + msg.getPerformative());
      }
   }

   /**
    * Tests to see if the specified AclMessage is an INFORM message.
    * If it is not, throw an exception
    *
    * @param msg The message to evaluate.
    * @exception Exception If the message is not an INFORM message.
    */
   public static void assertIsInformResponse(AclMessage msg) throws Exception {
      // Same as assertIsAgreeResponse, but for INFORM.
      if (!AclMsgUtility.isInformMsg(msg)) {
         throw new Exception("Agent did not respond with INFORM: " + msg.getPerformative());
      }
   }

}

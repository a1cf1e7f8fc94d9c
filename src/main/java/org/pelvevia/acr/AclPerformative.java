/*
 * Names the performatives as lowercase, hyphenated strings. AclMsgUtility passes them to the
 * AclMessage constructor and compares against them with equals in isAgreeMsg and isInformMsg. The
 * string values are what is matched, so changing one changes which messages those checks accept.
 * The performative values do not carry FIPA_PREFIX.
 */
package org.pelvevia.acr;

/**
 * List of FIPA performatives.
 *
 * @see AclMessage
 */
public interface AclPerformative {
   /**
    * The same stem that starts every attribute key in AclConstants, such as the performative and
    * sender keys.
    */
   public static final String FIPA_PREFIX = "org.fipa.acl";
   public static final String ACCEPT_PROPOSAL = "accept-proposal";
   public static final String AGREE = "agree";
   public static final String CANCEL = "cancel";
   public static final String CALL_FOR_PROPOSAL = "cfp";
   public static final String CONFIRM = "confirm";
   public static final String DISCONFIRM = "disconfirm";
   public static final String FAILURE = "failure";
   public static final String INFORM = "inform";
   public static final String INFORM_IF = "inform-if";
   public static final String INFORM_REF = "inform-ref";
   public static final String NOT_UNDERSTOOD = "not-understood";
   public static final String PROPAGATE = "propagate";
   public static final String PROPOSE = "propose";
   public static final String PROXY = "proxy";
   public static final String QUERY_IF = "query-if";
   public static final String QUERY_REF = "query-ref";
   public static final String REFUSE = "refuse";
   public static final String REJECT_PROPOSAL = "reject-proposal";
   public static final String REQUEST = "request";
   public static final String REQUEST_WHEN = "request-when";
   public static final String REQUEST_WHENEVER = "request-whenever";
   public static final String SUBSCRIBE = "subscribe";
}

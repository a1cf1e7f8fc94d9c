package org.pelvevia.acr;

/**
 * List of AclMessage attribute names.
 *
 * @see AclMessage
 * @see AclMsgUtility
 */
public interface AclConstants {

   /**
    * Key for getting/setting the ACL <code>message performative</code> attribute.
    *
    * @see AclMessage#getPerformative()
    * @see AclMessage#setPerformative(String)
    */
   public static final String ACL_PERFORMATIVE = "org.fipa.acl.performative";

   /**
    * Key for getting/setting the ACL <code>sender</code> attribute.
    *
    * @see AclMessage#getSender()
    * @see AclMessage#setSender(javax.agent.Locator)
    */
   public static final String ACL_SENDER = "org.fipa.acl.sender";

   /**
    * Key for getting/setting the ACL <code>receiver</code> attribute.
    *
    * @see AclMessage#getReceivers()
    * @see AclMessage#addReceiver(javax.agent.Locator)
    */
   public static final String ACL_RECEIVER = "org.fipa.acl.receiver";

   /**
    * Key for getting/setting the ACL <code>content</code> attribute.
    *
    * @see AclMessage#getContent()
    * @see AclMessage#setContent(String)
    */
   public static final String ACL_CONTENT = "org.fipa.acl.content";

   /**
    * Key for getting/setting the ACL <code>reply-to</code> attribute.
    *
    * @see AclMessage#getReplyTo()
    * @see AclMessage#setReplyTo(javax.agent.Locator)
    */
   public static final String ACL_REPLY_TO = "org.fipa.acl.reply-to";

   /**
    * Key for getting/setting the ACL <code>language</code> attribute.
    *
    * @see AclMessage#getLanguage()
    * @see AclMessage#setLanguage(String)
    */
   public static final String ACL_LANGUAGE = "org.fipa.acl.language";

   /**
    * Key for getting/setting the ACL <code>ontology</code> attribute.
    *
    * @see AclMessage#getOntology()
    * @see AclMessage#setOntology(String)
    */
   public static final String ACL_ONTOLOGY = "org.fipa.acl.ontology";

   /**
    * Key for getting/setting the ACL <code>encoding</code> attribute.
    *
    * @see AclMessage#getEncoding()
    * @see AclMessage#setEncoding(String)
    */
   public static final String ACL_ENCODING = "org.fipa.acl.encoding";

   /**
    * Key for getting/setting the ACL <code>conversation-id</code> attribute.
    *
    * @see AclMessage#getConversationID()
    * @see AclMessage#setConversationID(String)
    */
   public static final String ACL_CONVERSATION_ID = "org.fipa.acl.conversation-id";

   /**
    * Key for getting/setting the ACL <code>reply with</code> attribute.
    *
    * @see AclMessage#getReplyWith()
    * @see AclMessage#setReplyWith(String)
    */
   public static final String ACL_REPLY_WITH = "org.fipa.acl.reply-with";

   /**
    * Key for getting/setting the ACL <code>in-reply-to</code> attribute.
    *
    * @see AclMessage#getInReplyTo()
    * @see AclMessage#setInReplyTo(String)
    */
   public static final String ACL_IN_REPLY_TO = "org.fipa.acl.in-reply-to";

   /**
    * Key for getting/setting the ACL <code>protocol</code> attribute.
    *
    * @see AclMessage#getProtocol()
    * @see AclMessage#setProtocol(String)
    */
   public static final String ACL_PROTOCOL = "org.fipa.acl.protocol";

   /**
    * Key for getting/setting the ACL <code>reply by</code> attribute.
    *
    * @see AclMessage#getReplyBy()
    * @see AclMessage#setReplyBy(java.util.Date)
    */
   public static final String ACL_REPLY_BY = "org.fipa.acl.reply-by";
}

/*
 * Tests the ACL message factories and response checks, parsing and comparison of date-time values,
 * and the conversion of other javax.agent implementations into this package's acr types.
 * Reflection finds the factory methods, so the performative test covers any new ones without being
 * edited. Narrowing is checked on a small graph of Foreign beans holding one another, and on
 * objects that are already acr types.
 */
package org.pelvevia.acr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import javax.agent.Envelope;
import javax.agent.Locator;
import javax.agent.Payload;
import javax.agent.TransportMessage;

import org.junit.Test;
import org.pelvevia.JasBeanImpl;
import org.pelvevia.transform.xml.JasAcrXMLConverter;

public class AcrTest {

    /** Another implementation of the javax.agent types, with names of its own. */
    static class Foreign extends JasBeanImpl implements Locator, Envelope, Payload, TransportMessage {
        public String getType() { return (String)get("type"); }
        public String getAddress() { return (String)get("address"); }
        public void setAddress(String address) { set("address", address); }
        public Locator getSender() { return (Locator)get("from"); }
        public Locator getReceiver() { return (Locator)get("to"); }
        public void setReceiver(Locator receiver) { set("to", receiver); }
        public Envelope getEnvelope() { return (Envelope)get("envelope"); }
        public Payload getPayload() { return (Payload)get("payload"); }
    }

    @Test
    public void buildsAMessageForEachPerformative() throws Exception {
        AclMessage request = AclMsgUtility.request();
        Set performatives = new HashSet();
        // Every public static method returning AclMessage, except basicMessage, counts as a
        // performative factory. Its name with underscores turned to hyphens must equal the
        // performative it sets, e.g. inform_if must yield "inform-if".
        for (Method m : AclMsgUtility.class.getMethods()) {
            if (!Modifier.isStatic(m.getModifiers()) || m.getReturnType() != AclMessage.class
                    || m.getName().equals("basicMessage")) {
                continue;
            }
            String expected = m.getName().replace('_', '-');
            // Overloads taking a parameter are called with a request to answer. Only no-argument
            // forms feed the set, so the count of 22 needs a no-argument factory for each
            // performative.
            Object[] args = (m.getParameterCount() == 0 ? new Object[0] : new Object[] {request});
            assertEquals(m.toString(), expected, ((AclMessage)m.invoke(null, args)).getPerformative());
            if (args.length == 0) {
                performatives.add(expected);
            }
        }
        assertEquals(22, performatives.size());
    }

    @Test
    public void replyAddressesTheSenderInTheSameConversation() {
        AcrAgentName sender = new AcrAgentName("alice");
        AclMessage request = AclMsgUtility.request();
        request.setSender(sender);
        request.setReplyTo(new AcrAgentName("carol"));
        request.setReplyWith("r1");
        request.setConversationID("c1");

        // The reply goes to the request's sender, not to its reply-to agent. The request's
        // reply-with value becomes in-reply-to, and the conversation id is copied.
        AclMessage reply = AclMsgUtility.basicMessage(AclPerformative.AGREE, request);
        assertArrayEquals(new AcrNode[] {sender}, reply.getReceivers());
        assertEquals("r1", reply.getInReplyTo());
        assertEquals("c1", reply.getConversationID());

        // When the request has no sender, reply-with or conversation id, the reply has no entry
        // for those keys at all rather than entries holding null.
        reply = AclMsgUtility.inform(AclMsgUtility.request());
        assertFalse(reply.containsKey(AclConstants.ACL_RECEIVER));
        assertFalse(reply.containsKey(AclConstants.ACL_IN_REPLY_TO));
        assertFalse(reply.containsKey(AclConstants.ACL_CONVERSATION_ID));
    }

    @Test
    public void checksAgreeAndInformResponses() throws Exception {
        AclMessage agree = AclMsgUtility.agree();
        AclMessage inform = AclMsgUtility.inform();
        assertTrue(AclMsgUtility.isAgreeMsg(agree));
        assertFalse(AclMsgUtility.isAgreeMsg(inform));
        assertTrue(AclMsgUtility.isInformMsg(inform));
        assertFalse(AclMsgUtility.isInformMsg(AclMsgUtility.inform_if()));
        AclMsgUtility.assertIsAgreeResponse(agree);
        AclMsgUtility.assertIsInformResponse(inform);
        try {
            AclMsgUtility.assertIsAgreeResponse(AclMsgUtility.refuse());
            fail("refuse is not agree");
        } catch (Exception expected) {
            // The failure message must end with ": " followed by the performative actually
            // received.
            assertTrue(expected.getMessage(), expected.getMessage().endsWith(": refuse"));
        }
        try {
            AclMsgUtility.assertIsInformResponse(agree);
            fail("agree is not inform");
        } catch (Exception expected) {
            assertTrue(expected.getMessage(), expected.getMessage().endsWith(": agree"));
        }
    }

    @Test
    public void parsesSetsAndComparesDateTimes() throws Exception {
        // A trailing "Z" marks the value as UTC; without it the same text is read as local time.
        AcrDateTime parsed = AcrDateTime.parse("20010717T211530500Z");
        assertTrue(parsed.isUTC());
        assertEquals(21, parsed.getHour());

        AcrDateTime set = new AcrDateTime(true);
        // The month is zero-based as in Calendar, so 6 matches "07" in the parsed text. The
        // December value reads back as 11 for the same reason.
        set.set(2001, 6, 17, 21, 15, 30, 500);
        assertEquals(parsed, set);
        assertEquals(parsed.hashCode(), set.hashCode());
        assertTrue(JasAcrXMLConverter.toXMLString(set).contains("20010717T211530500Z"));
        // One millisecond earlier sorts before, so compareTo works to the millisecond.
        assertTrue(AcrDateTime.parse("20010717T211530499Z").compareTo(set) < 0);

        AcrDateTime local = AcrDateTime.parse("20010717T211530500");
        assertFalse(local.isUTC());
        assertEquals(21, local.getHour());
        AcrDateTime sameInstant = new AcrDateTime(true);
        // Subtracting the default zone's offset at that moment gives the UTC reading of the local
        // value. compareTo then sees the same instant, while equals still tells the local and UTC
        // values apart.
        sameInstant.set(2001, 6, 17, 21, 15, 30, 500 - TimeZone.getDefault().getOffset(local.getTime()));
        assertEquals(0, local.compareTo(sameInstant));
        assertNotEquals(local, sameInstant);

        AcrDateTime december = AcrDateTime.parse("20011231T235959999");
        assertEquals(2001, december.getYear());
        assertEquals(11, december.getMonth());
        // Setting only the year resets the day to 1 rather than keeping the 17 from the earlier
        // full set.
        set.set(2020);
        assertEquals(2020, set.getYear());
        assertEquals(1, set.getDay());
        try {
            // A date with no time part runs past the end of the string and surfaces as
            // StringIndexOutOfBoundsException, not a parse error.
            AcrDateTime.parse("20010717");
            fail("a date without a time is too short");
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void narrowsOtherImplementations() {
        Foreign from = new Foreign();
        from.set("type", "rmi");
        from.set("address", "rmi://host/a");
        from.set("loose", "l");
        AcrLocator to = new AcrLocator("http", "http://host/b");
        Foreign envelope = new Foreign();
        envelope.set("from", from);
        envelope.set("to", to);
        Foreign payload = new Foreign();
        payload.set("body", "hello");
        Foreign message = new Foreign();
        message.set("envelope", envelope);
        message.set("payload", payload);
        message.set("id", "7");

        AcrElementHelper helper = AcrElementHelper.newInstance();
        // Narrowing rebuilds the graph: the foreign envelope, sender and payload become acr
        // objects, and plain entries such as "id" and "loose" are carried over. An object that is
        // already an AcrLocator is kept as the same instance.
        AcrTransportMessage narrowed = helper.narrowTransportMessage(message);
        assertEquals("7", narrowed.get("id"));
        AcrLocator sender = (AcrLocator)narrowed.getEnvelope().getSender();
        assertEquals("rmi", sender.getType());
        assertEquals("rmi://host/a", sender.getAddress());
        assertEquals("l", sender.get("loose"));
        assertSame(to, narrowed.getEnvelope().getReceiver());
        assertEquals("hello", narrowed.getPayload().get("body"));

        // An object already of the target type comes back unchanged rather than copied.
        assertSame(narrowed, helper.narrowTransportMessage(narrowed));
        assertSame(narrowed.getEnvelope(), helper.narrowEnvelope(narrowed.getEnvelope()));
        assertSame(narrowed.getPayload(), helper.narrowPayload(narrowed.getPayload()));
    }
}

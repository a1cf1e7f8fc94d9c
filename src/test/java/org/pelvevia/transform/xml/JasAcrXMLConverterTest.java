/*
 * Checks that JasAcrXMLConverter turns each kind of AcrNode into an XML string and back into an
 * equal node of the same class. Most tests build nodes and pass them through roundTrip, which
 * converts both ways and compares class and value. The ACL message test compares by hand because
 * its expected value differs from the input. The last test feeds broken XML to toAcrNode and needs
 * an exception for each string.
 */
package org.pelvevia.transform.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.Vector;

import org.junit.Test;
import org.pelvevia.acr.AclConstants;
import org.pelvevia.acr.AclMessage;
import org.pelvevia.acr.AclMsgUtility;
import org.pelvevia.acr.AcrAct;
import org.pelvevia.acr.AcrAgentName;
import org.pelvevia.acr.AcrConnective;
import org.pelvevia.acr.AcrConstructor;
import org.pelvevia.acr.AcrDateTime;
import org.pelvevia.acr.AcrEnvelope;
import org.pelvevia.acr.AcrLabel;
import org.pelvevia.acr.AcrLocator;
import org.pelvevia.acr.AcrNode;
import org.pelvevia.acr.AcrNumber;
import org.pelvevia.acr.AcrObject;
import org.pelvevia.acr.AcrPayload;
import org.pelvevia.acr.AcrPredication;
import org.pelvevia.acr.AcrQuantifier;
import org.pelvevia.acr.AcrReference;
import org.pelvevia.acr.AcrString;
import org.pelvevia.acr.AcrSymbol;
import org.pelvevia.acr.AcrTransportMessage;
import org.pelvevia.acr.AcrTuple;
import org.pelvevia.acr.AcrVariable;

public class JasAcrXMLConverterTest {

    /**
     * Equal nodes of different classes can hold the same entries, so the class is checked too.
     */
    private static void roundTrip(AcrNode node) throws Exception {
        AcrNode back = JasAcrXMLConverter.toAcrNode(JasAcrXMLConverter.toXMLString(node));
        assertEquals(node.getClass(), back.getClass());
        assertEquals(node, back);
    }

    @Test
    public void aclMessage() throws Exception {
        AclMessage message = AclMsgUtility.failure();
        message.setSender(new AcrAgentName("alice"));
        message.addReceiver(new AcrAgentName("bob"));
        message.addReceiver(new AcrLocator("rmi", "rmi://host/carol"));
        message.setContent(new AcrString("why"));
        message.setReplyTo(new AcrAgentName("dave"));

        // The expected value drops the reply-to entry only after converting, so this comparison
        // passes only if the XML form leaves reply-to out; cancel() then covers a message built
        // wholly by the utility.
        AcrNode back = JasAcrXMLConverter.toAcrNode(JasAcrXMLConverter.toXMLString(message));
        message.remove(AclConstants.ACL_REPLY_TO);
        assertEquals(message, back);
        roundTrip(AclMsgUtility.cancel());
    }

    @Test
    public void structuredNodes() throws Exception {
        AcrAct act = new AcrAct();
        act.setAgent("alice");
        act.setAction("give");
        act.setPatient(new AcrSymbol("book"));
        act.setInstrument(new AcrSymbol("hand"));
        AcrConnective connective = new AcrConnective("and");
        connective.addArgument(new AcrSymbol("p"));
        connective.addArgument(new AcrNumber("2"));
        AcrTuple tuple = new AcrTuple();
        tuple.addTupleElement(new AcrVariable("X"));
        tuple.addTupleElement(new AcrString("y"));

        // One node of each structured kind, including a quantifier whose body reuses the bound
        // variable and a locator address with port and query; the two date-times differ by the
        // trailing Z, so both forms must parse and survive the round trip.
        AcrNode[] nodes = {
            act, connective, tuple,
            new AcrConstructor("f", new AcrSymbol("a")),
            new AcrLabel("l", new AcrSymbol("a")),
            new AcrPredication("p", new AcrSymbol("a")),
            new AcrQuantifier("forall", new AcrVariable("X"), new AcrPredication("p", new AcrVariable("X"))),
            new AcrLocator("http", "http://host:80/a?b=c"),
            AcrDateTime.parse("20010717T211530500Z"), AcrDateTime.parse("19991231T235959999"),
        };
        for (AcrNode node : nodes) {
            roundTrip(node);
        }
    }

    @Test
    public void valueNodesAndEscapedCharacters() throws Exception {
        // The string holds all five characters XML must escape, so it passes only if text is
        // escaped on output and restored on input; the number carries a sign and an exponent.
        AcrNode[] nodes = {
            new AcrAgentName("agent@host"), new AcrNumber("-1.5e3"), new AcrString("a & b < c > \"d\" 'e'"),
            new AcrSymbol("sym"), new AcrVariable("?x"), new AcrReference("ref"),
        };
        for (AcrNode node : nodes) {
            roundTrip(node);
        }
    }

    @Test
    public void propertiesOnValueAndStructuredNodes() throws Exception {
        AcrString value = new AcrString("v");
        value.addProperty("p", new AcrNumber("1"));
        value.addProperty("q", new AcrSymbol("s"));
        AcrConnective structured = new AcrConnective("not");
        structured.addArgument(new AcrSymbol("a"));
        // A property whose value carries its own properties, so properties nested inside
        // properties are covered.
        structured.addProperty("p", value);
        AcrTuple tuple = new AcrTuple();
        tuple.addTupleElement(new AcrSymbol("a"));
        tuple.addProperty("p", new AcrNumber("1"));

        roundTrip(structured);
        roundTrip(value);
        roundTrip(tuple);
    }

    @Test
    public void serializableObject() throws Exception {
        // A raw Vector mixing a Date of fixed milliseconds with a String; AcrObject must rebuild a
        // list that is equal element by element.
        Vector vector = new Vector();
        vector.add(new Date(993762930500L));
        vector.add("text");
        roundTrip(new AcrObject(vector));
    }

    @Test
    public void transportMessage() throws Exception {
        AcrEnvelope envelope = new AcrEnvelope();
        envelope.setSender(new AcrLocator("rmi", "rmi://host/a"));
        envelope.setReceiver(new AcrLocator("rmi", "rmi://host/b"));
        AcrPayload payload = new AcrPayload();
        payload.setMessage(new AcrString("hello"));
        AcrTransportMessage transport = new AcrTransportMessage();
        transport.setEnvelope(envelope);
        transport.setPayload(payload);
        // Covers the envelope's two locators and the payload's message nested within one transport
        // node.
        roundTrip(transport);
    }

    @Test
    public void refusesMalformedXml() {
        // One string closes with the wrong tag and one names an element the converter does not
        // know; any exception counts as refusal, but a returned node fails the test.
        String[] bad = {"<string>a</strin>", "<unknown/>"};
        for (String xml : bad) {
            try {
                JasAcrXMLConverter.toAcrNode(xml);
                fail(xml);
            } catch (Exception expected) {
            }
        }
    }
}

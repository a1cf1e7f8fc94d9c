/*
 * Runs a console round trip for the XML converter. It builds a sample of each node kind, then for
 * each one prints the node, its XML from JasAcrXMLConverter.toXMLString, and the node parsed back
 * by toAcrNode, all to standard error. The first and last prints can then be compared by eye.
 */
package org.pelvevia.transform.xml;

import java.util.ArrayList;
import java.util.List;

import org.pelvevia.acr.AclMessage;
import org.pelvevia.acr.AclMsgUtility;
import org.pelvevia.acr.AcrAct;
import org.pelvevia.acr.AcrAgentName;
import org.pelvevia.acr.AcrConnective;
import org.pelvevia.acr.AcrConstructor;
import org.pelvevia.acr.AcrDateTime;
import org.pelvevia.acr.AcrEnvelope;
import org.pelvevia.acr.AcrLocator;
import org.pelvevia.acr.AcrNode;
import org.pelvevia.acr.AcrNumber;
import org.pelvevia.acr.AcrPredication;
import org.pelvevia.acr.AcrQuantifier;
import org.pelvevia.acr.AcrString;
import org.pelvevia.acr.AcrSymbol;
import org.pelvevia.acr.AcrTuple;
import org.pelvevia.acr.AcrVariable;

public class Tester {
    public static void main(String args[]) throws Exception {
        // The list is raw and each item is cast back to AcrNode in the loop, so only nodes may be
        // added.
        List list = new ArrayList();
        AclMessage message = AclMsgUtility.failure();
        message.setSender(new AcrAgentName("foobar"));
        message.addReceiver(new AcrAgentName("barbaz"));
        message.setContent(new AcrString("bidbid"));
        message.setReplyTo(new AcrAgentName("bob"));
        list.add(message);

        // The same text goes into a variable, a symbol and a string, so their XML differs only by
        // tag.
        AcrVariable variable = new AcrVariable("AbcdefG");
        list.add(variable);
        AcrSymbol symbol = new AcrSymbol("AbcdefG");
        list.add(symbol);
        AcrString string = new AcrString("AbcdefG");
        list.add(string);
        AcrNumber number = new AcrNumber("1234567");
        list.add(number);

        // These four instances are reused in the tuple, connective and quantifier below, so one
        // object shows up in several trees.
        AcrTuple tuple = new AcrTuple();
        tuple.addTupleElement(variable);
        tuple.addTupleElement(symbol);
        tuple.addTupleElement(string);
        tuple.addTupleElement(number);

        list.add(tuple);

        AcrLocator locator = new AcrLocator("foo", "bob@host.example:8081/blah");
        list.add(locator);
        AcrPredication predication = new AcrPredication("Jane Doe", number);
        list.add(predication);
        AcrConstructor constructor = new AcrConstructor("Jane Doe", number);
        list.add(constructor);
        // The connective nests the tuple and the predication, which makes it the deepest tree in
        // the sample.
        AcrConnective connective = new AcrConnective("xxx");
        connective.addArgument(variable);
        connective.addArgument(symbol);
        connective.addArgument(string);
        connective.addArgument(number);
        connective.addArgument(tuple);
        connective.addArgument(predication);
        list.add(connective);
        AcrQuantifier quantifier = new AcrQuantifier("id", variable, tuple);
        list.add(quantifier);
        AcrEnvelope envelope = new AcrEnvelope();
        envelope.setSender(locator);
        // One locator serves as both sender and receiver.
        envelope.setReceiver(locator);
        list.add(envelope);
        AcrDateTime time = new AcrDateTime(true);
        time.set(2001, 7, 17, 9, 15, 30, 500);
        list.add(time);
        AcrAct act = new AcrAct();
        act.setAgent("Harry Houdini");
        act.setAction("escape");
        act.setInstrument(new AcrSymbol("key"));
        // The instrument gets a property so that a node carrying properties is also covered.
        act.getInstrument().addProperty("name", new AcrString("value"));
        act.setPatient(new AcrSymbol("box"));
        list.add(act);

        for (int i=0;i<list.size();i++) {
            AcrNode node = (AcrNode)list.get(i);
            // The node is printed before conversion, as XML, and after parsing. A mismatch between
            // the first and third prints points to a loss in the round trip.
            System.err.println(node);
            String xml = JasAcrXMLConverter.toXMLString(node);
            System.err.println(xml);
            node = JasAcrXMLConverter.toAcrNode(xml);
            System.err.println(node);
        }

        System.err.println("done...");
    }
}

/*
 * Builds a full transport message, with an envelope of two rmi locators and a payload wrapping a
 * string that carries a number property. It prints the message's XML, then prints the node parsed
 * back from that XML.
 */
package org.pelvevia.transform.xml;

import org.pelvevia.acr.AcrEnvelope;
import org.pelvevia.acr.AcrLocator;
import org.pelvevia.acr.AcrNode;
import org.pelvevia.acr.AcrNumber;
import org.pelvevia.acr.AcrPayload;
import org.pelvevia.acr.AcrString;
import org.pelvevia.acr.AcrTransportMessage;

public class Tester2 {
    public static void main(String args[]) throws Exception {
        AcrLocator sender = new AcrLocator("rmi", "rmi://123.456.789:12345/foo");
        AcrLocator receiver = new AcrLocator("rmi", "rmi://123.456.789:12345/bar");

        AcrEnvelope env = new AcrEnvelope();
        env.setSender(sender);
        env.setReceiver(receiver);

        AcrNode payload = new AcrString("foobar");
        AcrNode aNumber = new AcrNumber("12345");
        // The property places a properties-bearing leaf inside the payload.
        payload.addProperty("number", aNumber);

        AcrPayload p = new AcrPayload();
        p.setMessage(payload);
        
        AcrTransportMessage tm = new AcrTransportMessage();
        tm.setEnvelope(env);
        tm.setPayload(p);

        String xml = JasAcrXMLConverter.toXMLString(tm);
        System.err.println(xml);

        // The payload variable is reused to hold the node parsed from the whole message's XML.
        payload = JasAcrXMLConverter.toAcrNode(xml);
    	System.err.println(payload);
    }
}

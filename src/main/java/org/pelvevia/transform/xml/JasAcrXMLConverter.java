/*
 * Converts between AcrNode trees and XML text. Serializing lets the node drive a new
 * JasAcrXMLSerializer, and parsing hands the text to JasAcrXMLParser.
 */
package org.pelvevia.transform.xml;

import org.pelvevia.acr.AcrNode;
import org.pelvevia.acr.AcrSerializer;

public final class JasAcrXMLConverter {

    private JasAcrXMLConverter() {
    }

    public static String toXMLString(AcrNode node) {
        // A new serializer on each call keeps output from separate calls apart.
        AcrSerializer serializer = new JasAcrXMLSerializer();
        node.acceptSerializer(serializer);
        return serializer.toString();
    }

    public static AcrNode toAcrNode(String xml) throws Exception {
        JasAcrXMLParser parser = new JasAcrXMLParser(xml);
        return parser.parse();
    }

}

/*
 * Gives the lowercase XML names used for the XML form of ACR nodes as string constants. The
 * interface is package-private, so only types in this package can implement it or refer to it. The
 * first group covers message framing, the second covers kinds of value and expression, and the
 * third covers named roles and properties.
 */
package org.pelvevia.transform.xml;

interface JasAcrXMLConstants {

    String TRANSPORT_MESSAGE = "transportmessage";
    String ENVELOPE = "envelope";
    String PAYLOAD = "payload";
    String ACL_MESSAGE = "aclmessage";
    String AGENT_NAME = "agentname";
    String DATE_TIME = "datetime";

    String ACT = "act";
    String CONNECTIVE = "connective";
    String CONSTRUCTOR = "constructor";
    String LABEL = "label";
    String LOCATOR = "locator";
    String NUMBER = "number";
    String OBJECT = "object";
    String PREDICATION = "predication";
    String QUANTIFIER = "quantifier";
    String REFERENCE = "reference";
    String STRING = "string";
    String SYMBOL = "symbol";
    String TUPLE = "tuple";
    String VARIABLE = "variable";

    /**
     * Roles and properties that belong to actions, messages and agent identities.
     */
    String ACTION = "action";
    String ADDRESS = "address";
    String AGENT = "agent";
    String ARGUMENT = "argument";
    String CONTENT = "content";
    String FQN = "fqn";
    String INSTRUMENT = "instrument";
    String PATIENT = "patient";
    String PERFORMATIVE = "performative";
    String PROPERTIES = "properties";
    String PROPERTY = "property";
    String RECEIVER = "receiver";
    String SENDER = "sender";
    String TYPE = "type";

}

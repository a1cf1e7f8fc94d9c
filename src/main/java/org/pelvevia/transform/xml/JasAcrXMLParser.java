/*
 * Rebuilds an ACR node tree from XML. parse builds a DOM, answering every external entity with
 * empty input, then node() walks down from the root element. node picks the ACR class by tag name,
 * fills the fields from named child elements through child, inner and entry, recurses into nested
 * nodes, and finally attaches any properties. The helpers only read the DOM, and the only state is
 * the XML string, so each parse call builds a new tree from it.
 */
package org.pelvevia.transform.xml;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.pelvevia.acr.AclMessage;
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
import org.pelvevia.util.Convert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
    Parser Implementation: reads the XML that JasAcrXMLSerializer writes back into the tree of
    ACR nodes, properties included.
*/

public final
class JasAcrXMLParser implements JasAcrXMLConstants
{
    /**
     * The whole document text, read only when parse runs.
     */
    private String xml;

    public
    JasAcrXMLParser(String xml)
    {
        this.xml = xml;
    }

    /**
     * Any XML error, or an element that the serializer does not write, throws.
     */
    public AcrNode
    parse()
    throws Exception
    {
        // A new factory and builder on each call, so no builder is shared between parses.
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // The doctype names AbstractContent.dtd, which is neither fetched nor opened: every
        // external entity reads as empty.
        builder.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId)
            {
                return new InputSource(new StringReader(""));
            }
        });
        // Only the document element becomes a node; the doctype and anything else outside it are
        // not part of the tree.
        return node(builder.parse(new InputSource(new StringReader(xml))).getDocumentElement());
    }

    //---------------------------------------------------------------------
    //  one element and its properties
    //---------------------------------------------------------------------

    private AcrNode
    node(Element e)
    throws Exception
    {
        String tag = e.getTagName();
        // The node children, without the properties and fqn entries, are computed once here for
        // the branches that take children by position.
        List nodes = nodes(e);
        AcrNode node;

        if (tag.equals(TRANSPORT_MESSAGE))
        {
            AcrTransportMessage message = new AcrTransportMessage();
            // Envelope and payload are looked up by tag, so their order inside the element does
            // not matter.
            message.setEnvelope((AcrEnvelope)node(child(e, ENVELOPE)));
            message.setPayload((AcrPayload)node(child(e, PAYLOAD)));
            node = message;
        }
        else if (tag.equals(ENVELOPE))
        {
            AcrEnvelope envelope = new AcrEnvelope();
            // inner gives null for a missing or empty element, so an absent receiver or sender
            // leaves that field null.
            envelope.setReceiver((AcrLocator)inner(e, RECEIVER));
            envelope.setSender((AcrLocator)inner(e, SENDER));
            node = envelope;
        }
        else if (tag.equals(PAYLOAD))
        {
            AcrPayload payload = new AcrPayload();
            // The message is the first node child, whatever its tag; any further children are
            // ignored.
            payload.setMessage(node((Element)nodes.get(0)));
            node = payload;
        }
        else if (tag.equals(ACL_MESSAGE))
        {
            // Sender and content are set only when written, so an unset field stays unset.
            AclMessage message = new AclMessage(entry(e, PERFORMATIVE));
            if (child(e, SENDER) != null)
                message.setSender(inner(e, SENDER));
            // The receivers are every node inside the receiver element, in document order; with no
            // receiver element, none are added.
            List receivers = (child(e, RECEIVER) == null ? new ArrayList() : nodes(child(e, RECEIVER)));
            for (int i = 0; i < receivers.size(); i++)
                message.addReceiver(node((Element)receivers.get(i)));
            if (child(e, CONTENT) != null)
                message.setContent(inner(e, CONTENT));
            node = message;
        }
        else if (tag.equals(ACT))
        {
            AcrAct act = new AcrAct();
            // Agent and action are read as text and are null when missing; patient and instrument
            // are nodes and are set only when present.
            act.setAgent(entry(e, AGENT));
            act.setAction(entry(e, ACTION));
            if (child(e, PATIENT) != null)
                act.setPatient(inner(e, PATIENT));
            if (child(e, INSTRUMENT) != null)
                act.setInstrument(inner(e, INSTRUMENT));
            node = act;
        }
        else if (tag.equals(CONNECTIVE))
        {
            AcrConnective connective = new AcrConnective(entry(e, FQN));
            // The fqn entry is filtered out of nodes, so every other child except properties
            // becomes an argument, in order.
            for (int i = 0; i < nodes.size(); i++)
                connective.addArgument(node((Element)nodes.get(i)));
            node = connective;
        }
        else if (tag.equals(CONSTRUCTOR))
            node = new AcrConstructor(entry(e, FQN), inner(e, ARGUMENT));
        else if (tag.equals(LABEL))
            node = new AcrLabel(entry(e, FQN), inner(e, ARGUMENT));
        else if (tag.equals(PREDICATION))
            node = new AcrPredication(entry(e, FQN), inner(e, ARGUMENT));
        else if (tag.equals(LOCATOR))
            node = new AcrLocator(entry(e, TYPE), entry(e, ADDRESS));
        else if (tag.equals(QUANTIFIER))
            node = new AcrQuantifier(entry(e, FQN), (AcrVariable)node((Element)nodes.get(0)), node((Element)nodes.get(1)));
        else if (tag.equals(TUPLE))
        {
            AcrTuple tuple = new AcrTuple();
            // Every node child becomes a tuple element in order, so an element with no node
            // children gives an empty tuple.
            for (int i = 0; i < nodes.size(); i++)
                tuple.addTupleElement(node((Element)nodes.get(i)));
            node = tuple;
        }
        else if (tag.equals(DATE_TIME))
            node = AcrDateTime.parse(text(e).trim()); // written on a line of its own
        else if (tag.equals(OBJECT))
            node = new AcrObject((Serializable)Convert.toObject(Convert.fromCharArray(text(e).toCharArray())));
        else if (tag.equals(AGENT_NAME))
            node = new AcrAgentName(text(e));
        else if (tag.equals(NUMBER))
            node = new AcrNumber(text(e));
        else if (tag.equals(STRING))
            node = new AcrString(text(e));
        else if (tag.equals(SYMBOL))
            node = new AcrSymbol(text(e));
        else if (tag.equals(VARIABLE))
            node = new AcrVariable(text(e));
        else if (tag.equals(REFERENCE))
            node = new AcrReference(text(e));
        else
            throw new IllegalArgumentException("Unknown element: " + tag);

        // Each property element holds its name in fqn and its value as a node.
        Element properties = child(e, PROPERTIES);
        // Properties are attached after the node itself is built. With no properties element the
        // loop runs zero times.
        List list = (properties == null ? new ArrayList() : elements(properties));
        for (int i = 0; i < list.size(); i++)
        {
            Element property = (Element)list.get(i);
            // The value goes through node() again, so a property value can carry properties of its
            // own.
            node.addProperty(entry(property, FQN), node((Element)nodes(property).get(0)));
        }
        return node;
    }

    //---------------------------------------------------------------------
    //  element utility
    //---------------------------------------------------------------------

    /**
        the child elements, in order
    */

    private List
    elements(Element e)
    {
        List list = new ArrayList();
        // Text, comment and other non-element children are skipped.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element)
                list.add(n);
        }
        return list;
    }

    /**
        the child elements that are nodes: all but the properties and fqn entries
    */

    private List
    nodes(Element e)
    {
        List list = elements(e);
        // Walks backwards so that removing an entry does not shift the entries still to be
        // checked. For example, the children fqn, string, properties give just [string].
        for (int i = list.size() - 1; i >= 0; i--)
        {
            String tag = ((Element)list.get(i)).getTagName();
            if (tag.equals(PROPERTIES) || tag.equals(FQN))
                list.remove(i);
        }
        return list;
    }

    /**
        the first child element of that name, or null
    */

    private Element
    child(Element e, String name)
    {
        List list = elements(e);
        for (int i = 0; i < list.size(); i++)
        {
            // Only direct children are searched, and with duplicate names the first one wins.
            if (((Element)list.get(i)).getTagName().equals(name))
                return (Element)list.get(i);
        }
        return null;
    }

    /**
        the node nested in the child element of that name, or null
    */

    private AcrNode
    inner(Element e, String name)
    throws Exception
    {
        Element child = child(e, name);
        // An element holding only properties or an fqn counts as empty and gives null.
        return (child == null || nodes(child).isEmpty() ? null : node((Element)nodes(child).get(0)));
    }

    /**
        the text of the child element of that name, or null
    */

    private String
    entry(Element e, String name)
    {
        Element child = child(e, name);
        // A missing element gives null, while an empty one gives "".
        return (child == null ? null : text(child));
    }

    /**
        the element's own text; an element that also holds properties has its value on a line
        of its own, so the indentation around it is dropped
    */

    private String
    text(Element e)
    {
        StringBuffer buffer = new StringBuffer();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
        {
            // Text and CDATA are joined in order; text inside child elements is not included.
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
                buffer.append(n.getNodeValue());
        }
        // For example, a string element holding "  a " alone keeps its spaces, but the same text
        // beside a properties element becomes "a".
        return (elements(e).isEmpty() ? buffer.toString() : buffer.toString().trim());
    }
}

/*
 * Turns an abstract-content node tree into indented XML text by acting as the visitor that each
 * node's acceptSerializer calls back into. clear() starts the output with the XML prologue and
 * doctype, and toString() hands back the base serializer's text. Composite nodes are written as an
 * opening tag, then their child entries or nested nodes, then a closing tag, with header and
 * footer moving the indent one step in and out around each level. Leaf values become one-line
 * elements unless the node carries properties. Character data passes through escape, and date-time
 * fields pass through the zero-padding format.
 */
package org.pelvevia.transform.xml;

import javax.agent.AgentName;
import javax.agent.Envelope;
import javax.agent.Locator;
import javax.agent.Payload;
import javax.agent.TransportMessage;

import org.pelvevia.acr.AclMessage;
import org.pelvevia.acr.AcrAct;
import org.pelvevia.acr.AcrAgentName;
import org.pelvevia.acr.AcrConnective;
import org.pelvevia.acr.AcrConstants;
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
import org.pelvevia.acr.AcrSerializer;
import org.pelvevia.acr.AcrString;
import org.pelvevia.acr.AcrSymbol;
import org.pelvevia.acr.AcrTransportMessage;
import org.pelvevia.acr.AcrTuple;
import org.pelvevia.acr.AcrVariable;
import org.pelvevia.util.Convert;

/**
    Serializer Implementation
*/

public final
class JasAcrXMLSerializer extends AcrSerializer implements JasAcrXMLConstants
{
    //---------------------------------------------------------------------

    /**
        Constructor
    */

    public
    JasAcrXMLSerializer()
    {
    }


    //---------------------------------------------------------------------
    // Interface Coverage Methods
    //---------------------------------------------------------------------


    //-------------------------------------------------------------------------
    //
    //  Resets the serializer and writes the XML prologue and doctype.
    //
    //-------------------------------------------------------------------------

    public void
    clear()
    {
        // The base reset runs first and the prologue is written right after it, so the prologue
        // heads the output that follows.
        super.clear();

        write("<?xml version=\"1.0\"?>\n");
        write("<!DOCTYPE aclmessage SYSTEM 'AbstractContent.dtd'>\n");
    }

    /**------------------------------------------------------------------------
    /**
	* get string representation/serialization of this object.  This
	* member is used to actually obtain the serialization of the
	* object.
	*/

    public String
    toString()
    {
        // The result is the base serializer's own, which is the text left by the visits after
        // clear().
        return super.toString();
    }


    //---------------------------------------------------------------------
    //  visitation - traversal
    //---------------------------------------------------------------------

    /**
        Serialize the open delimiter for a node.
    */

    protected AcrSerializer
    open()
    {
        write("<");
        // Returns this so calls could be chained, though the methods here call open() and close()
        // as separate statements.
        return this;
    }

    //---------------------------------------------------------------------

    /**
        Serialize the close delimiter for a node.
    */

    protected AcrSerializer
    close()
    {
        write(">");
        return this;
    }

    //---------------------------------------------------------------------

    /**
        Serialize the subelement separator for a node.  Should be
        a no-op at this point.  Should be eliminated.
    */

    protected AcrSerializer
    separator()
    {
        // Writes nothing, because XML siblings need no delimiter: each child is already a complete
        // element on its own line.
        return this;
    }

    //---------------------------------------------------------------------
    //  element utility
    //---------------------------------------------------------------------

    /**
        Serialize an opening tag on its own line and increase the indent.
    */

    protected void
    header(String name)
    {
        // Indents to the current depth before the tag. The pushIndent after the newline puts every
        // child line one step deeper until the matching footer.
        indent();
        open();
        write(name);
        close();
        newln();
        pushIndent();
    }

    /**
     * Closes an element opened by header(String). Each header call needs exactly one footer with
     * the same name, or every later line is indented one step too far.
     */
    protected void
    footer(String name)
    {
        // The indent is popped before writing so the closing tag lines up with its opening tag at
        // the parent depth.
        popIndent();
        indent();
        open();
        write("/");
        write(name);
        close();
        newln();
    }

    /**
     * Writes a leaf element on one line as an opening tag, the value and a closing tag. Only the
     * value is escaped; the name goes out as given.
     */
    protected void
    entry(String name, String value)
    {
        indent();
        open();
        write(name);
        close();
        write(escape(value));
        open();
        write("/");
        write(name);
        close();
        newln();
    }

    /**
     * Chooses the layout by whether the node holds the ACR_PROPERTIES key. Without the key it
     * writes a compact one-line entry. With the key it writes a multi-line element, with the value
     * on its own indented line between the node-aware header and footer.
     */
    protected void
    entry(AcrNode node, String tag, String value)
    {
        if (node.containsKey(AcrConstants.ACR_PROPERTIES) == false)
        {
            entry(tag, value);
        }
        else
        {
            header(node, tag);

            indent();
            write(escape(value));
            newln();

            footer(node, tag);
        }
    }


    //---------------------------------------------------------------------
    //
    //  value serializable objects
    //
    //---------------------------------------------------------------------
    //  NOTE: most of these should eventually be made as a writeProperties
    //  that writes the header, properties, value, footer in order.
    //---------------------------------------------------------------------

    public void
    serialize(TransportMessage transportMessage)
    {
        // This is a downcast, so a TransportMessage that is not an AcrTransportMessage fails here
        // with ClassCastException. The four overloads below behave the same way for their own
        // types.
        serializeTransportMessage((AcrTransportMessage)transportMessage);
    }

    public void
    serialize(Envelope envelope)
    {
        serializeEnvelope((AcrEnvelope)envelope);
    }

    public void
    serialize(Payload payload)
    {
        serializePayload((AcrPayload)payload);
    }

    public void
    serialize(AgentName agentName)
    {
        serializeAgentName((AcrAgentName)agentName);
    }

    public void
    serialize(Locator locator)
    {
        serializeLocator((AcrLocator)locator);
    }

    public void
    serializeTransportMessage(AcrTransportMessage obj)
    {
        // The envelope is written first, then the payload. Each is dispatched through
        // acceptSerializer with this serializer as the visitor.
        header(obj, TRANSPORT_MESSAGE);

        obj.getEnvelope().acceptSerializer(this);

        obj.getPayload().acceptSerializer(this);

        footer(obj, TRANSPORT_MESSAGE);
    }

    public void
    serializeEnvelope(AcrEnvelope obj)
    {
        header(obj, ENVELOPE);

        // The receiver is written before the sender. Each locator is wrapped in a plain RECEIVER
        // or SENDER element and goes through a direct serializeLocator call rather than
        // acceptSerializer, so the cast to AcrLocator must hold.
        header(RECEIVER);
        AcrLocator locator = (AcrLocator)obj.getReceiver();
        serializeLocator(locator);
        footer(RECEIVER);

        header(SENDER);
        locator = (AcrLocator)obj.getSender();
        serializeLocator(locator);
        footer(SENDER);

        footer(obj, ENVELOPE);
    }

    public void
    serializePayload(AcrPayload obj)
    {
        header(obj, PAYLOAD);

        // The message is visited through acceptSerializer, so any node type can sit inside the
        // payload element.
        obj.getMessage().acceptSerializer(this);

        footer(obj, PAYLOAD);
    }

    public void
    serializeAclMessage(AclMessage obj)
    {
        header(obj, ACL_MESSAGE);

        // The fields are written in a fixed order: performative, sender, receivers, then content.
        entry(PERFORMATIVE, obj.getPerformative());
        entry(SENDER, obj.getSender());
        entry(RECEIVER, obj.getReceivers());
        entry(CONTENT, obj.getContent());

        footer(obj, ACL_MESSAGE);
    }

    public void
    serializeAct(AcrAct obj)
    {
        header(obj, ACT);

        entry(AGENT, obj.getAgent());
        entry(ACTION, obj.getAction());
        entry(PATIENT, obj.getPatient());
        entry(INSTRUMENT, obj.getInstrument());

        footer(obj, ACT);
    }

    /**
     * The value is written in compact ISO 8601 basic form, months 01 to 12, e.g. 2001, 6, 17, 9,
     * 15, 30, 500 with UTC gives 20010717T091530500Z.
     */
    public void
    serializeDateTime(AcrDateTime obj)
    {
    	header(obj, DATE_TIME);

        // The whole timestamp goes on one indented line between the node-aware header and footer.
        indent();
        write(format(obj.getYear(), 4));
        // getMonth() is offset by one before padding, so a stored 0 prints as 01 and 11 prints as
        // 12.
        write(format(obj.getMonth() + 1, 2));
        write(format(obj.getDay(), 2));
        write("T");
        write(format(obj.getHour(), 2));
        write(format(obj.getMinute(), 2));
        write(format(obj.getSecond(), 2));
        // Milliseconds are padded to three digits, so 5 becomes 005.
        write(format(obj.getMillis(), 3));
        // Without UTC no zone suffix is written at all, and the text ends at the milliseconds.
        write (obj.isUTC() ? "Z" : "");
        newln();

        footer(obj, DATE_TIME);
    }

    public void
    serializeConnective(AcrConnective obj)
    {
        header(obj, CONNECTIVE);
        entry(FQN, obj.getName());
        // Arguments follow the FQN entry in array order. An empty array leaves only the name entry
        // inside the element.
        AcrNode[] args = obj.getArguments();
        for(int i = 0; i < args.length; i++)
        {
            args[i].acceptSerializer(this);
        }
        footer(obj, CONNECTIVE);
    }

    public void
    serializeConstructor(AcrConstructor obj)
    {
        header(obj, CONSTRUCTOR);
        entry(FQN, obj.getName());
        // Unlike a connective, a constructor, label or predication has a single ARGUMENT entry
        // after its FQN.
        entry(ARGUMENT, obj.getArgument());
        footer(obj, CONSTRUCTOR);
    }

    public void
    serializeLabel(AcrLabel obj)
    {
        header(obj, LABEL);
        entry(FQN, obj.getName());
        entry(ARGUMENT, obj.getArgument());
        footer(obj, LABEL);
    }

    public void
    serializeLocator(AcrLocator obj)
    {
        header(obj, LOCATOR);
        entry(TYPE, obj.getType());
        entry(ADDRESS, obj.getAddress());
        footer(obj, LOCATOR);
    }

    public void
    serializeObject(AcrObject obj)
    {
        try
        {
            // The wrapped object is turned into bytes, then into chars, and those chars become the
            // element text through the properties-aware entry.
            byte[] bytes = Convert.toByteArray(obj.getObject());

            entry(obj, OBJECT, String.valueOf(Convert.toCharArray(bytes)));
        }
        catch (Exception exception)
        {
            // Any failure, checked or unchecked, becomes an IllegalArgumentException whose message
            // names the object and the original exception's text.
            Object object = obj.getObject();
            throw new IllegalArgumentException("Exception during serialization of "+object+"\n"+exception);
        }
    }

    public void
    serializePredication(AcrPredication obj)
    {
        header(obj, PREDICATION);
        entry(FQN, obj.getName());
        entry(ARGUMENT, obj.getArgument());
        footer(obj, PREDICATION);
    }

    public void
    serializeQuantifier(AcrQuantifier obj)
    {
        header(obj, QUANTIFIER);
        entry(FQN, obj.getName());
        // The bound variable is written before the quantified node.
        obj.getVariable().acceptSerializer(this);
        obj.getNode().acceptSerializer(this);
        footer(obj, QUANTIFIER);
    }


    //---------------------------------------------------------------------
    //
    //  objects with Value, HasValue pairs
    //
    //---------------------------------------------------------------------

    public void
    serializeAgentName(AcrAgentName obj)
    {
        // The leaf nodes below all share entry(node, tag, value), which writes one line unless the
        // node holds properties.
        entry(obj, AGENT_NAME, obj.getName());
    }

    public void
    serializeNumber(AcrNumber obj)
    {
        entry(obj, NUMBER, obj.getNumber());
    }

    public void
    serializeString(AcrString obj)
    {
        entry(obj, STRING, obj.getString());
    }

    public void
    serializeSymbol(AcrSymbol obj)
    {
        entry(obj, SYMBOL, obj.getSymbol());
    }

    public void
    serializeVariable(AcrVariable obj)
    {
        entry(obj, VARIABLE, obj.getVariable());
    }

    public void
    serializeReference(AcrReference obj)
    {
        entry(obj, REFERENCE, obj.getReference());
    }


    //---------------------------------------------------------------------
    //
    //  tuple-based objects
    //
    //---------------------------------------------------------------------

    public void
    serializeTuple(AcrTuple obj)
    {
        // The opening tag is built by hand instead of through header(obj, TUPLE) because it
        // carries the arity attribute. For example, an arity of 4 puts arity = "4" after the tag
        // name. The pushIndent below places the properties and elements one level deeper.
        indent();
        open();
        write(TUPLE);
        write(" arity = \"");
        write(String.valueOf(obj.getTupleArity()));
        write("\"");
        close();
        newln();
        pushIndent();

        // Properties are listed before any element.
        listProperties(obj);

        // Elements are visited in array order. The written arity comes from getTupleArity, not
        // from this array's length.
        AcrNode[] elements = obj.getTupleElements();
        for(int i = 0; i < elements.length; i++)
        {
            elements[i].acceptSerializer(this);
        }

        // The node-aware footer closes the element whose opening was written by hand above.
        footer(obj, TUPLE);
    }


    //---------------------------------------------------------------------
    //  additional utilities
    //---------------------------------------------------------------------

    /**
    	format numbers, left-padded with zeros to the given length
    */

    private String
    format(int number, int len)
    {
        // Appends the number, then inserts zeros at the front until len is reached. For example,
        // format(7, 2) gives 07 and format(2001, 4) stays 2001. A number already longer than len
        // is kept whole, not cut.
        StringBuffer buffer = new StringBuffer(len);
        buffer.append(number);
        while (buffer.length() < len)
            buffer.insert(0, '0');
        return buffer.toString();
    }

    /**
    	encode XML markup characters in character data
    */

    private String
    escape(String value)
    {
        // Null passes through as null rather than as an empty string.
        if (value == null)
            return null;
        // The capacity starts at the input length, and the buffer grows as entities lengthen the
        // text.
        StringBuffer buffer = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            // The five XML markup characters become entities, so a<b&c gives a&lt;b&amp;c. Every
            // other char is copied unchanged.
            switch (c)
            {
                case '&':  buffer.append("&amp;");  break;
                case '<':  buffer.append("&lt;");   break;
                case '>':  buffer.append("&gt;");   break;
                case '"':  buffer.append("&quot;"); break;
                case '\'': buffer.append("&apos;"); break;
                default:   buffer.append(c);
            }
        }
        return buffer.toString();
    }
}

package org.pelvevia.acr;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.agent.JasSerializer;

/**
 * Base of the serializers that write a tree of ACR nodes. It holds the output and the indentation;
 * a subclass gives the delimiters, the element forms and one method per node type.
 */
public abstract class AcrSerializer implements JasSerializer {

   private StringBuffer output;
   private int indentation;

   /**
    * Calls clear, so a subclass that writes a prologue in clear writes it once here.
    */
   public AcrSerializer() {
      clear();
   }

   /**
    * Drops the output so far and resets the indentation.
    */
   public void clear() {
      // A new buffer, so strings already taken from toString() keep their content.
      output = new StringBuffer();
      indentation = 0;
   }

   /**
    * The output so far.
    */
   public String toString() {
      return output.toString();
   }

   protected void write(String s) {
      output.append(s);
   }

   protected void indent() {
      // Two spaces per level; at level 3, six spaces are written.
      for (int i = 0; i < indentation; i++) {
         write("  ");
      }
   }

   protected void newln() {
      write("\n");
   }

   protected void pushIndent() {
      indentation++;
   }

   /**
    * Calls must pair with pushIndent. At a level below zero, indent writes nothing.
    */
   protected void popIndent() {
      indentation--;
   }

   /**
    * open, close and separator return the serializer so calls can be chained.
    */
   protected abstract AcrSerializer open();

   protected abstract AcrSerializer close();

   protected abstract AcrSerializer separator();

   /**
    * Each header needs the footer of the same name after it, as the entry methods show.
    */
   protected abstract void header(String name);

   protected abstract void footer(String name);

   protected abstract void entry(String name, String value);

   /**
    * The tag's header, then the node's properties.
    */
   protected void header(AcrNode node, String name) {
      // Properties come right after the opening tag, before any content the caller writes.
      header(name);
      listProperties(node);
   }

   /**
    * Properties were written with the header, so nothing of the node is added at the close.
    */
   protected void footer(AcrNode node, String name) {
      footer(name);
   }

   /**
    * Writes the node inside an element of the given name; a null node writes nothing.
    */
   protected void entry(String name, AcrNode value) {
      if (value != null) {
         header(name);
         // The node writes itself through this same serializer, so nested elements share one
         // output and one indentation level.
         value.acceptSerializer(this);
         footer(name);
      }
   }

   /**
    * Writes the nodes in order inside one element of the given name; a null array writes nothing.
    */
   protected void entry(String name, AcrNode[] values) {
      // An empty array still writes the element, with nothing inside; only null skips it.
      if (values != null) {
         header(name);
         for (int i = 0; i < values.length; i++) {
            values[i].acceptSerializer(this);
         }
         footer(name);
      }
   }

   /**
    * Writes each property as a property element holding its name (fqn) and its node, all inside
    * one properties element; a node without properties writes nothing. The names are those of
    * JasAcrXMLConstants.PROPERTIES, PROPERTY and FQN.
    */
   protected void listProperties(AcrNode node) {
      if (!node.containsKey(AcrConstants.ACR_PROPERTIES)) {
         return;
      }
      Hashtable properties = (Hashtable)node.get(AcrConstants.ACR_PROPERTIES);
      // Properties are written in Hashtable order, not sorted by name.
      header("properties");
      Enumeration e = properties.keys();
      while (e.hasMoreElements()) {
         String name = (String)e.nextElement();
         header("property");
         // The name is written as a plain string entry, and the value as a full node inside the
         // same property element.
         entry("fqn", name);
         ((AcrNode)properties.get(name)).acceptSerializer(this);
         footer("property");
      }
      footer("properties");
   }

   /**
    * One method per concrete node type. Each node's acceptSerializer calls its own, so a new node
    * type needs a method here.
    */
   public abstract void serializeTransportMessage(AcrTransportMessage obj);

   public abstract void serializeEnvelope(AcrEnvelope obj);

   public abstract void serializePayload(AcrPayload obj);

   public abstract void serializeAclMessage(AclMessage obj);

   public abstract void serializeAct(AcrAct obj);

   public abstract void serializeDateTime(AcrDateTime obj);

   public abstract void serializeConnective(AcrConnective obj);

   public abstract void serializeConstructor(AcrConstructor obj);

   public abstract void serializeLabel(AcrLabel obj);

   public abstract void serializeLocator(AcrLocator obj);

   public abstract void serializeObject(AcrObject obj);

   public abstract void serializePredication(AcrPredication obj);

   public abstract void serializeQuantifier(AcrQuantifier obj);

   public abstract void serializeAgentName(AcrAgentName obj);

   public abstract void serializeNumber(AcrNumber obj);

   public abstract void serializeString(AcrString obj);

   public abstract void serializeSymbol(AcrSymbol obj);

   public abstract void serializeVariable(AcrVariable obj);

   public abstract void serializeReference(AcrReference obj);

   public abstract void serializeTuple(AcrTuple obj);
}

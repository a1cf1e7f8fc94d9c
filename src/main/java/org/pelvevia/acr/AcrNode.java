package org.pelvevia.acr;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.pelvevia.JasBeanImpl;

/**
 * Base of every ACR node: a JasBean that also holds named properties, each itself a node, and
 * hands itself to the matching method of an AcrSerializer.
 */
public abstract class AcrNode extends JasBeanImpl implements AcrConstants {

   /**
    * The table of properties is created on the first one and kept under ACR_PROPERTIES, so
    * containsKey(ACR_PROPERTIES) tells whether a node has any.
    */
   public void addProperty(String name, AcrNode value) {
      if (!containsKey(ACR_PROPERTIES)) {
         set(ACR_PROPERTIES, new Hashtable());
      }
      ((Hashtable)get(ACR_PROPERTIES)).put(name, value);
   }

   /**
    * Returns null when no property of that name was added.
    */
   public AcrNode getPropertyByName(String name) {
      if (!containsKey(ACR_PROPERTIES)) {
         return null;
      }
      // Only addProperty fills the table, and it accepts nodes only, so the cast holds.
      return (AcrNode)((Hashtable)get(ACR_PROPERTIES)).get(name);
   }

   /**
    * Lets the serializer pick its method for this node type without type tests.
    */
   public abstract void acceptSerializer(AcrSerializer serializer);

   /**
    * Prints the class name and each stored entry, properties included, sorted by name so that
    * equal nodes print alike.
    */
   public String toString() {
      Vector names = new Vector();
      // The keys include ACR_PROPERTIES itself, so the whole property table prints as one entry.
      Enumeration e = keys();
      while (e.hasMoreElements()) {
         names.addElement(e.nextElement());
      }
      // Sorting needs mutually comparable keys; the String cast below assumes the same.
      Collections.sort(names);

      StringBuffer buffer = new StringBuffer(getClass().getName());
      buffer.append(" {");
      for (int i = 0; i < names.size(); i++) {
         String name = (String)names.elementAt(i);
         buffer.append(" ").append(name).append("=").append(get(name));
      }
      return buffer.append(" }").toString();
   }

   /**
    * The form a value node prints: its value, then its properties when it has any.
    */
   protected String toString(Object value) {
      // The table prints in Hashtable order, so, unlike the sorted toString(), its properties may
      // print in any order.
      return (containsKey(ACR_PROPERTIES) ? value + " " + get(ACR_PROPERTIES) : String.valueOf(value));
   }
}

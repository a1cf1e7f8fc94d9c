/*
 * Stores named values in a Hashtable that is created on the first set and dropped again when the
 * last entry is removed, so an empty bean always holds null. Hashtable rejects null values, so a
 * stored null is wrapped in a private Null marker, and get and remove turn it back into null. Only
 * the tables take part in equals and hashCode, so any two empty beans are equal. Names passed to
 * set and get go through check, which throws IllegalArgumentException on null.
 */
package org.pelvevia;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.agent.JasBean;
import javax.agent.JasBeanVisitor;

/**
 * Default implementation of javax.agent.JasBean.
 *
 * @see javax.agent.JasBean
 */
public class JasBeanImpl implements JasBean, Serializable {
   /**
    * Created on the first set; null means nothing is stored, so every reader checks for null
    * before use.
    */
   private Hashtable properties;
   
   
   public void set(String name, Object value) {
      check(name);
      if (properties == null) {
         properties = new Hashtable();
      }
      
      // Hashtable.put throws NullPointerException for a null value, so null is stored as a Null
      // marker. containsKey therefore still reports the name as present.
      if (value == null) {
         value = new Null();
      }

      properties.put(name, value);
   }

   
   public void setAll(JasBean all) {
      check(all);

      // Each source key is copied through set. A name that already exists here is overwritten, and
      // names found only in this bean are kept.
      Enumeration e = all.keys();
      while (e.hasMoreElements()) {
         String next = (String)e.nextElement();
         set(next, all.get(next));
      }
   }
   
   
   public Object get(String name) {
      check(name);
      if (properties == null) {
         return null;
      }

      Object value = properties.get(name);
      // A missing name and a name stored as null both come back as null here; only containsKey can
      // tell the two apart.
      return (value instanceof Null ? null : value);
   }

   
   public boolean containsKey(String name) {
      return (properties == null ? false : properties.containsKey(name));
   }

   
   public Enumeration keys() {
      if (properties == null) {
         // An empty table's enumeration stands in for an empty bean, so callers never receive
         // null.
         return (new Hashtable()).keys();
      } else {
         return properties.keys();
      }
   }

   
   public Object remove(String name) {
      if (properties == null) {
         return null;
      }

      Object value = properties.remove(name);
      // Going back to a null table keeps hashCode and equals consistent: a bean emptied by remove
      // matches a newly created one.
      if (properties.isEmpty()) {
         properties = null;
      }
      return (value instanceof Null ? null : value);
   }

   
   /**
    * Removing the last entry sets the table back to null, so an emptied bean equals a new one.
    */
   public void removeAll() {
      Enumeration e = keys();
      while (e.hasMoreElements()) {
         remove((String)e.nextElement());
      }
   }

   
   public void acceptVisitor(JasBeanVisitor visitor) {
      visitor.visit(this);
   }

   
   public int hashCode() {
      // The fixed value covers the null table only; remove never leaves an empty non-null table
      // behind.
      return (properties == null ? 0x0F0F0F0F : properties.hashCode());
   }

   
   public boolean equals(Object o) {
      if (o == this) { return true; }
      if (!(o instanceof JasBeanImpl)) { return false; }
      JasBeanImpl that = (JasBeanImpl)o;
      // Any two Null markers are equal, so beans that each stored null under the same name still
      // compare equal.
      return equals(this.properties, that.properties);
   }

   
   /**
    * Returns its argument unchanged, so the check can wrap an expression inline.
    */
   protected Object check(Object o) {
      if (o == null) {
         throw new IllegalArgumentException();
      }
      return o;
   }

   
   protected boolean equals(Object a0, Object a1) {
      return (a0 == null ? a1 == null : a0.equals(a1));
   }
   

   /**
    * Used to represent null values in properties table.
    */
   private class Null implements Serializable {
      public Null() {
      }
      
      public boolean equals(Object o) {
         return (o instanceof Null);
      }
      
      public int hashCode() {
         return -1;
      }
      
      public String toString() {
         return "null";
      }
   }
}

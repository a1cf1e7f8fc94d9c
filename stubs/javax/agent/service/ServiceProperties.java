/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service;

import java.util.Hashtable;

/**
 * Named settings that a caller hands to a service factory.
 */
public class ServiceProperties {
   private Hashtable properties = new Hashtable();

   public void set(String name, Object value) {
      properties.put(name, value);
   }

   public Object get(String name) {
      return properties.get(name);
   }

   public boolean containsKey(String name) {
      return properties.containsKey(name);
   }
}

/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent;

import java.util.Enumeration;

/**
 * A bean of named properties.
 */
public interface JasBean {
   void set(String name, Object value);

   Object get(String name);

   boolean containsKey(String name);

   Enumeration keys();
}

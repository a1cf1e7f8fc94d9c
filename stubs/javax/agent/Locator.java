/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent;

/**
 * Where an agent can be reached: a transport type and an address.
 */
public interface Locator extends JasBean {
   String getType();

   String getAddress();

   void setAddress(String address);
}

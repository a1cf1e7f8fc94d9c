/*
 * Stores a locator's type and address as two string entries under javax.agent.locator keys, and
 * hands itself to the serializer's locator method.
 */
package org.pelvevia.acr;

import javax.agent.Locator;

/**
 * Implementation of javax.agent.Locator: a transport type and an address.
 *
 * @see javax.agent.Locator
 */
public class AcrLocator extends AcrNode implements Locator {

   /**
    * Sets neither entry, so setType and setAddress must be called before the locator is used.
    */
   public AcrLocator() {
   }

   /**
    * Goes through the setters, so both constructors store the values under the same keys.
    */
   public AcrLocator(String type, String address) {
      setType(type);
      setAddress(address);
   }

   public String getType() {
      return (String)get("javax.agent.locator.type");
   }

   public void setType(String type) {
      set("javax.agent.locator.type", type);
   }

   public String getAddress() {
      return (String)get("javax.agent.locator.address");
   }

   public void setAddress(String address) {
      set("javax.agent.locator.address", address);
   }

   public void acceptSerializer(AcrSerializer serializer) {
      serializer.serializeLocator(this);
   }
}

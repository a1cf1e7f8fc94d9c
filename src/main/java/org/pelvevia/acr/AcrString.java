/*
 * Holds a string constant as a node. toString prints the value and any properties, and
 * serialization goes to the string method.
 */
package org.pelvevia.acr;

/**
 * ACR node, represents a string constant.
 */
public class AcrString extends AcrNode {

  public AcrString(String value) {
    set(ACR_STRING, value);
  }

  public String getString() {
    return (String)get(ACR_STRING);
  }

  public String toString() {
    return toString(getString());
  }

  public void acceptSerializer(AcrSerializer serializer) {
    serializer.serializeString(this);
  }
}

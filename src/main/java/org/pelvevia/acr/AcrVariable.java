/*
 * Holds a variable by name as a node. toString prints the name and any properties, and
 * serialization goes to the serializer's variable method.
 */
package org.pelvevia.acr;

/**
 * ACR node, represents a variable by its name.
 */
public class AcrVariable extends AcrNode {

  public AcrVariable(String value) {
    set(ACR_VARIABLE, value);
  }

  public String getVariable() {
    return (String)get(ACR_VARIABLE);
  }

  public String toString() {
    return toString(getVariable());
  }

  public void acceptSerializer(AcrSerializer serializer) {
    serializer.serializeVariable(this);
  }
}

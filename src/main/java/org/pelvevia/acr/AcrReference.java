/*
 * Holds a reference name as a node. toString prints the name, then any properties, and
 * serialization goes to the serializer's reference method.
 */
package org.pelvevia.acr;

/**
 * ACR node, represents a reference by its name.
 */
public class AcrReference extends AcrNode {

  public AcrReference(String value) {
    set(ACR_REFERENCE, value);
  }

  public String getReference() {
    return (String)get(ACR_REFERENCE);
  }

  public String toString() {
    return toString(getReference());
  }

  public void acceptSerializer(AcrSerializer serializer) {
    serializer.serializeReference(this);
  }
}

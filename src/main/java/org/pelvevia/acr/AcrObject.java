/*
 * Wraps any serializable value as a node. toString prints the value followed by any properties,
 * and the serializer's object method writes it.
 */
package org.pelvevia.acr;

import java.io.Serializable;

/**
 * ACR node, wraps any serializable object.
 */
public class AcrObject extends AcrNode {

  public AcrObject(Serializable object) {
    set(ACR_OBJECT, object);
  }

  public Object getObject() {
    return get(ACR_OBJECT);
  }

  public String toString() {
    return toString(getObject());
  }

  public void acceptSerializer(AcrSerializer serializer) {
    serializer.serializeObject(this);
  }
}

/*
 * Holds a connective's name and an ordered list of argument nodes as properties under the
 * ACR_CONNECTIVE keys.
 */
package org.pelvevia.acr;

import java.util.ArrayList;
import java.util.List;

/**
 * ACR node, which represents connective-like term.
 */
public class AcrConnective extends AcrNode {

  public AcrConnective(String name) {
    setName(name);
  }

  public String getName() {
    return (String)get(ACR_CONNECTIVE_NAME);
  }

  public void setName(String name) {
    set(ACR_CONNECTIVE_NAME, name);
  }

  public void addArgument(AcrNode element) {
    // The list is created on the first add, so a connective without arguments has no elements
    // entry at all.
    if (!containsKey(ACR_CONNECTIVE_ELEMENTS)) {
      set(ACR_CONNECTIVE_ELEMENTS, new ArrayList());
    }
    ((List)get(ACR_CONNECTIVE_ELEMENTS)).add(element);
  }

  public AcrNode[] getArguments() {
    if (!containsKey(ACR_CONNECTIVE_ELEMENTS)) {
      return new AcrNode[0];
    }
    // toArray copies the list into a new array, so changing the returned array leaves the stored
    // arguments as they are.
    return (AcrNode[])((List)get(ACR_CONNECTIVE_ELEMENTS)).toArray(new AcrNode[0]);
  }

  public void acceptSerializer(AcrSerializer serializer) {
    serializer.serializeConnective(this);
  }
}

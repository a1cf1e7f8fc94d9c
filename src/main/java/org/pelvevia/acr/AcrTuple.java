package org.pelvevia.acr;

import java.util.ArrayList;
import java.util.List;

/**
 * ACR node, represents an ordered tuple of nodes.
 */
public class AcrTuple extends AcrNode {

  /**
   * Elements keep the order in which they were added.
   */
  public void addTupleElement(AcrNode element) {
    if (!containsKey(ACR_TUPLE)) {
      set(ACR_TUPLE, new ArrayList());
    }
    ((List)get(ACR_TUPLE)).add(element);
  }

  /**
   * Returns a new array, empty when no element was ever added.
   */
  public AcrNode[] getTupleElements() {
    if (!containsKey(ACR_TUPLE)) {
      return new AcrNode[0];
    }
    // A new array; changing it leaves the tuple's elements as they are.
    return (AcrNode[])((List)get(ACR_TUPLE)).toArray(new AcrNode[0]);
  }

  public int getTupleArity() {
    // Builds the array only to count it: three added elements give 3, none gives 0.
    return getTupleElements().length;
  }

  public void acceptSerializer(AcrSerializer serializer) {
    serializer.serializeTuple(this);
  }
}

/*
 * Holds a symbol as a node. toString prints the symbol and any properties, and serialization goes
 * to the serializer's symbol method.
 */
package org.pelvevia.acr;

/**
 * ACR node, represents a symbol.
 */
public class AcrSymbol extends AcrNode {

  public AcrSymbol(String value) {
    set(ACR_SYMBOL, value);
  }

  public String getSymbol() {
    return (String)get(ACR_SYMBOL);
  }

  public String toString() {
    return toString(getSymbol());
  }

  public void acceptSerializer(AcrSerializer serializer) {
    serializer.serializeSymbol(this);
  }
}

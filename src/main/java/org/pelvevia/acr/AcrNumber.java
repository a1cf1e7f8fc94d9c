package org.pelvevia.acr;

/**
 * ACR node, represents a number, kept in its written form.
 */
public class AcrNumber extends AcrNode {

  /**
   * Kept as written, so a form such as "1.50" stays "1.50"; nothing is parsed here.
   */
  public AcrNumber(String value) {
    set(ACR_NUMBER, value);
  }

  public String getNumber() {
    return (String)get(ACR_NUMBER);
  }

  public String toString() {
    return toString(getNumber());
  }

  public void acceptSerializer(AcrSerializer serializer) {
    serializer.serializeNumber(this);
  }
}

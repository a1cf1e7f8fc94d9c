package org.pelvevia.acr;

/**
 * ACR node, represents a quantified node: a quantifier name, its variable and the node it binds.
 */
public class AcrQuantifier extends AcrNode {

  /**
   * All three parts are fixed here. The variable must be an AcrVariable, while the bound node may
   * be any node.
   */
  public AcrQuantifier(String name, AcrVariable variable, AcrNode node) {
    set(ACR_QUANTIFIER_NAME, name);
    set(ACR_QUANTIFIER_VARIABLE, variable);
    set(ACR_QUANTIFIER_NODE, node);
  }

  public String getName() {
    return (String)get(ACR_QUANTIFIER_NAME);
  }

  public AcrVariable getVariable() {
    return (AcrVariable)get(ACR_QUANTIFIER_VARIABLE);
  }

  public AcrNode getNode() {
    return (AcrNode)get(ACR_QUANTIFIER_NODE);
  }

  public void acceptSerializer(AcrSerializer serializer) {
    serializer.serializeQuantifier(this);
  }
}

package org.pelvevia.acr;

/**
 * ACR node with a name and a single argument; its subclasses tell what kind of term it is.
 *
 * @see AcrConstructor
 * @see AcrPredication
 * @see AcrLabel
 */
public abstract class AcrNamedArg extends AcrNode {

  /**
   * Name and argument are fixed here; there are no setters.
   */
  public AcrNamedArg(String name, AcrNode argument) {
    set(ACR_NAME, name);
    set(ACR_ARGUMENT, argument);
  }

  public String getName() {
    return (String)get(ACR_NAME);
  }

  public AcrNode getArgument() {
    return (AcrNode)get(ACR_ARGUMENT);
  }
}

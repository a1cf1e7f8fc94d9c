/*
 * A named node with one argument, both held by AcrNamedArg. It differs from that class only in
 * reporting itself through serializeConstructor.
 */
package org.pelvevia.acr;

/**
 * Represents compound terms.
 *
 * @see AcrNamedArg
 */
public class AcrConstructor extends AcrNamedArg {

   public AcrConstructor(String name, AcrNode argument) {
      super(name, argument);
   }


   public void acceptSerializer(AcrSerializer serializer) {
      serializer.serializeConstructor(this);
   }
}

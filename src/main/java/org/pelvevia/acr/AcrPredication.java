/*
 * A named-argument node that dispatches to the serializer's predication method; AcrNamedArg keeps
 * its name and argument.
 */
package org.pelvevia.acr;

/**
 * Represents predications.
 *
 * @see AcrNamedArg
 */
public class AcrPredication extends AcrNamedArg {

   public AcrPredication(String name, AcrNode argument) {
      super(name, argument);
   }


   public void acceptSerializer(AcrSerializer serializer) {
      serializer.serializePredication(this);
   }
}

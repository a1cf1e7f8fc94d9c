/*
 * A named-argument node whose only addition is dispatch to the serializer's label method.
 */
package org.pelvevia.acr;

/**
 * Represents labelled terms.
 *
 * @see AcrNamedArg
 */
public class AcrLabel extends AcrNamedArg {

   public AcrLabel(String name, AcrNode argument) {
      super(name, argument);
   }


   public void acceptSerializer(AcrSerializer serializer) {
      serializer.serializeLabel(this);
   }
}

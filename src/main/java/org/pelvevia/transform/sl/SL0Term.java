package org.pelvevia.transform.sl;

/**
 * SL0Term
 *
 * The base SL class for all SL0 terms.
 *
 *
 * SL0 Grammar:
 *
 * Term       ::= ContextualExpression
 *             |  LocalReference
 *             |  Constant
 *             |  Variable
 *             |  FunctionalTerm
 *             |  RestrictedTerm
 *             |  MetaTerm
 *             |  SimpleAggregateTerm
 *             |  StructuredAggregateTerm
 *
 * ContextualExpression ::= (:c0 String Term)
 *
 * LocalReference       ::= (& String)
 *
 * StructuredTerm       ::= ContextualExpression
 *                       |  LocalReference
 *                       |  Variable
 *                       |  FunctionalTerm
 *                       |  SimpleAggregateTerm
 *                       |  StructuredAggregateTerm
 *
 * SimpleTerm           ::= Constant
 *                       |  RestrictedTerm
 *                       |  MetaTerm
 *
 * Constant             ::= Integer
 *                       |  RealNumber
 *                       |  String
 *                       |  Word
 *
 * Quote                ::= SL0Wff
 *                          ActionExpression
 *
 * BitVector            ::= Integer
 *                       |  #b {0 | 1}*
 *                       |  #o {0 | 1 | 2 | 3 | 4 | 5 | 6 | 7}*
 *                       |  #x HexNumeral
 *
 * HexNumeral           ::= {(0|1|2|3|4|5|6|7|8|9|a|b|c|d|e|f)+}
 *
 * FunctionalTerm       ::= (FunctionSymbol {Parameter})
 *                       |  (FunctionSymbol {Term})
 *
 * MetaTerm             ::= (bag {SimpleTerm index})
 *                       |  (bag-of {Variable} SL0Wff)
 *                       |  (singular-value Variable SL0Wff)
 *                       |  (most-specific Lambda)
 *                       |  (found Term)
 *                       |  (all Lambda)
 *                       |  (key-query-ref KeyExpression)
 *                       |  (any Variable)
 *                       |  (embed Lambda String Term {Lambda})
 *
 * SimpleAggregateTerm  ::= (sequence {SimpleTerm})
 *                       |  (set {SimpleTerm})
 *
 * StructuredAggregateTerm ::= (sequence {StructuredTerm})
 *                          |  (set {StructuredTerm})
 *
 * RestrictedTerm       ::= (ReferenceOperator KeyExpression)
 *
 * ReferenceOperator    ::= definite-description
 *                       |  indefinite-description
 *                       |  kqml-ref
 *                       |  kuery-ref
 *                       |  reference
 *
 * Term       ::= StructuredTerm
 *             |  SimpleTerm
 *
 *
 * NOTES:
 * 1) The nested term terminal symbols of FunctionalTerm, SimpleAggregateTerm,
 *    StructuredAggregateTerm may be other nested terms or terminals as listed
 *    in the application rules.
 *
 * 2) Recall that the generation rule for Term is:
 *
 *    Term ::= StructuredTerm
 *          |  SimpleTerm
 */
public interface SL0Term
{
}

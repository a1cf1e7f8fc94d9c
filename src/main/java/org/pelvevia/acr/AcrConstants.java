package org.pelvevia.acr;

/**
 * List of ACR specific attributes of javax.agent.JasBean objects.
 *
 * @see org.pelvevia.JasConstants
 */
public interface AcrConstants {

  /**
   * Key for obtaining the instrument of an ACT.
   *
   * @see AcrAct#getInstrument()
   * @see AcrAct#setInstrument(AcrNode)
   * @see AcrNode
   */
  public static final String ACR_ACT_INSTRUMENT = "jas.acr.act-instrument";

  /**
   * Key for obtaining the agent of an ACT.
   *
   * @see AcrAct#getAgent()
   * @see AcrAct#setAgent(String)
   * @see AcrNode
   */
  public static final String ACR_ACT_AGENT = "jas.acr.act-agent";

  /**
   * Key for obtaining the patient of an ACT.
   *
   * @see AcrAct#getPatient()
   * @see AcrAct#setPatient(AcrNode)
   * @see AcrNode
   */
  public static final String ACR_ACT_PATIENT = "jas.acr.act-patient";

  /**
   * Key for obtaining the action of an ACT.
   *
   * @see AcrAct#getAction()
   * @see AcrAct#setAction(String)
   * @see AcrNode
   */
  public static final String ACR_ACT_ACTION = "jas.acr.act-action";

  /**
   * Key for obtaining the name of a CONNECTIVE.
   *
   * @see AcrConnective#getName()
   * @see AcrConnective#setName(String)
   */
  public static final String ACR_CONNECTIVE_NAME = "jas.acr.connective-name";

  /**
   * Key for obtaining the elements of a CONNECTIVE.
   *
   * @see AcrConnective#addArgument(AcrNode)
   * @see AcrConnective#getArguments()
   */
  public static final String ACR_CONNECTIVE_ELEMENTS = "jas.acr.connective-elements";

  /**
   * Key for obtaining the envelope of an ACR message.
   *
   * @see org.pelvevia.acr.AcrMsg#getEnvelope()
   * @see org.pelvevia.acr.AcrMsg#setEnvelope(Envelope)
   */
  public static final String ACR_ENVELOPE = "jas.acr.envelope";

  /**
   * Key for obtaining the name of a CONSTRUCTOR.
   *
   * @see AcrNamedArg#getName()
   * @see AcrNamedArg#setName(String)
   */
  public static final String ACR_NAME = "jas.acr.name";

  /**
   * Key for obtaining the single (unnamed) argument of a CONSTRUCTOR.
   *
   * @see AcrNamedArg#getArgument()
   * @see AcrNamedArg#setArgument(AcrNode)
   */
  public static final String ACR_ARGUMENT = "jas.acr.argument";

  /**
   * Like every key here, this must stay distinct from the others: nodes such as AcrAct and
   * AcrConnective store their parts through set and get under these names, so two equal values
   * would overwrite each other on one node.
   */
  public static final String ACR_NODE = "jas.acr.node";

  /**
   * Key for obtaining the properties map of an AcrNode
   *
   * @see AcrNode#getProperties ()
   * @see AcrNode#setProperties (Properties props)
   */
  public static final String ACR_PROPERTIES = "jas.acr.node-properties";

  /**
   * Key for obtaining the numerical value of a NUMBER.
   *
   * @see Double#doubleValue()
   * @see Double#Double(String)
   * @see AcrNumber
   * @see AcrNumber#getValue()
   * @see AcrNumber#setValue(double)
   */
  public static final String ACR_NUMBER = "jas.acr.number";

  /**
   * Key for obtaining the object value of a OBJECT.
   *
   * @see AcrObject
   * @see AcrObject#getValue()
   * @see AcrObject#setValue(Object)
   */
  public static final String ACR_OBJECT = "jas.acr.object";

  /**
   * Key for obtaining the name of a QUANTIFIER.
   *
   * @see AcrQuantifier#getQuantifierName()
   * @see AcrQuantifier#setQuantifierName(String)
   */
  public static final String ACR_QUANTIFIER_NAME = "jas.acr.quantifier-name";

  /**
   * Key for obtaining the name of a QUANTIFIER's variable.
   *
   * @see AcrQuantifier#setVariable(String)
   * @see AcrQuantifier#getVariable()
   */
  public static final String ACR_QUANTIFIER_VARIABLE = "jas.acr.quantifier-variable";

  /**
   * Key for obtaining the node of a QUANTIFIER.
   *
   * @see AcrQuantifier#getNode()
   * @see AcrQuantifier#setNode(AcrNode)
   */
  public static final String ACR_QUANTIFIER_NODE = "jas.acr.quantifier-node";

  /**
   * Key for obtaining the name of a REFERENCE.
   *
   * @see AcrReference#getName()
   * @see AcrReference#setName(String)
   */
  public static final String ACR_REFERENCE = "jas.acr.reference";

  /**
   * Key for obtaining the String value of a STRING.
   *
   * @see AcrString#getValue()
   * @see AcrString#setValue(String)
   */
  public static final String ACR_STRING = "jas.acr.string";

  /**
   * Key for obtaining the String name of a SYMBOL.
   *
   * @see AcrSymbol#getValue()
   * @see AcrSymbol#setValue(String)
   */
  public static final String ACR_SYMBOL = "jas.acr.symbol";

  /**
   * Key for obtaining the ref of a TUPLE.
   *
   * @see AcrTuple#addElement(AcrNode)
   * @see AcrTuple#elements()
   */
  public static final String ACR_TUPLE = "jas.acr.tuple";

  /**
   * Key for obtaining the name of a VARIABLE.
   *
   * @see AcrVariable#getVariable()
   * @see AcrVariable#setVariable(String)
   */
  public static final String ACR_VARIABLE = "jas.acr.variable";
}

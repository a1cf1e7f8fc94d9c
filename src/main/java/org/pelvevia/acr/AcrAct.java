/*
 * Keeps an act's agent and action as strings, and its instrument and patient as nodes. Each is
 * stored under its ACR_ACT key through the inherited set, and each getter casts the stored value
 * back to the type its setter takes.
 */
package org.pelvevia.acr;

/**
 * ACR node, which represents verb-like notions.
 */
public class AcrAct extends AcrNode {

  public void setAgent(String agent) {
    set(ACR_ACT_AGENT, agent);
  }

  public String getAgent() {
    return (String)get(ACR_ACT_AGENT);
  }

  public void setAction(String action) {
    set(ACR_ACT_ACTION, action);
  }

  public String getAction() {
    return (String)get(ACR_ACT_ACTION);
  }

  public void setInstrument(AcrNode instrument) {
    set(ACR_ACT_INSTRUMENT, instrument);
  }

  public AcrNode getInstrument() {
    return (AcrNode)get(ACR_ACT_INSTRUMENT);
  }

  public void setPatient(AcrNode patient) {
    set(ACR_ACT_PATIENT, patient);
  }

  public AcrNode getPatient() {
    return (AcrNode)get(ACR_ACT_PATIENT);
  }


  /**
   * Double dispatch: the serializer learns this node's concrete type by being called on
   * serializeAct.
   */
  public void acceptSerializer(AcrSerializer serializer) {
    serializer.serializeAct(this);
  }
}

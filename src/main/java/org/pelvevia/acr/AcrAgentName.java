/*
 * Holds an agent name as one property, set in the constructor and read back by getName. Each
 * acceptSerializer overload sends the node to a different serializer type.
 */
package org.pelvevia.acr;

import javax.agent.AgentName;
import javax.agent.JasSerializer;

/**
 * Implementation of javax.agent.AgentName.
 *
 * @see javax.agent.AgentName
 */
public class AcrAgentName extends AcrNode implements AgentName {

   public AcrAgentName(String name) {
      set("javax.agent.agent-name", name);
   }
   
   
   public String getName() {
      return (String)get("javax.agent.agent-name");
   }

  public void acceptSerializer(JasSerializer serializer) {
    serializer.serialize(this);
  }

  public void acceptSerializer(AcrSerializer serializer) {
    serializer.serializeAgentName(this);
  }
}

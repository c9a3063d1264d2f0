/*
 * Returns the shared AgentDataSerializer instance used to serialize agent data.
 */
package agency.data.model;

import kotlinx.serialization.KSerializer;

public final class AgentDataCompanion {
   public final KSerializer serializer() {
      return AgentDataSerializer.INSTANCE;
   }
}

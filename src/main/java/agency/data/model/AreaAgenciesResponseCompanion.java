/*
 * Returns the shared AreaAgenciesResponseSerializer instance for this response type.
 */
package agency.data.model;

import kotlinx.serialization.KSerializer;

public final class AreaAgenciesResponseCompanion {
   public final KSerializer serializer() {
      return AreaAgenciesResponseSerializer.INSTANCE;
   }
}

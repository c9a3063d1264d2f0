/*
 * Returns the shared TopLevelFiltersSerializer singleton as a KSerializer.
 */
package ad.flags;

import kotlinx.serialization.KSerializer;

public final class MediaSerializerHolder {
    public final KSerializer serializer() {
        return TopLevelFiltersSerializer.INSTANCE;
    }
}

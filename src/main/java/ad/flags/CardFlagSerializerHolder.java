/*
 * Returns the shared AdFeaturesOrderSpecsFlagSerializer singleton as a KSerializer.
 */
package ad.flags;

import kotlinx.serialization.KSerializer;

public final class CardFlagSerializerHolder {
    public final KSerializer serializer() {
        return AdFeaturesOrderSpecsFlagSerializer.INSTANCE;
    }
}

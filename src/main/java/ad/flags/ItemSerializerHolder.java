package ad.flags;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the shared TelreTroSettingsSerializer singleton.
 */
public final class ItemSerializerHolder {
    public final KSerializer serializer() {
        return TelreTroSettingsSerializer.INSTANCE;
    }
}

/*
 * Returns the shared SegmentAnalyticsSettingsSerializer singleton as a KSerializer.
 */
package ad.flags;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return SegmentAnalyticsSettingsSerializer.INSTANCE;
    }
}

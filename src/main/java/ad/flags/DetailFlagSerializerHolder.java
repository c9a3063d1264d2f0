/*
 * Returns the shared AlertsRemoteConfigSerializer singleton as a KSerializer on every call.
 */
package ad.flags;

import it.mivenia.android.flags.AlertsRemoteConfigSerializer;

import kotlinx.serialization.KSerializer;

public final class DetailFlagSerializerHolder {
    public final KSerializer serializer() {
        return AlertsRemoteConfigSerializer.INSTANCE;
    }
}

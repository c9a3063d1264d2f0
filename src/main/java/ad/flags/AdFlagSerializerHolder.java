/*
 * Returns the shared ActiveSearchRemoteConfigSerializer singleton as a KSerializer on every call.
 */
package ad.flags;

import it.mivenia.android.flags.ActiveSearchRemoteConfigSerializer;

import kotlinx.serialization.KSerializer;

public final class AdFlagSerializerHolder {
    public final KSerializer serializer() {
        return ActiveSearchRemoteConfigSerializer.INSTANCE;
    }
}

/*
 * Returns the serializer that BottomSheetStatus caches, taking the value from its cached holder
 * and casting it to KSerializer.
 */
package ad.flags;

import it.mivenia.android.flags.BottomSheetStatus;

import kotlinx.serialization.KSerializer;

public final class BottomSheetStatusSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) BottomSheetStatus.getCachedSerializer().getValue();
    }
}

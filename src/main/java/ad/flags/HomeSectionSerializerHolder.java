/*
 * Returns the serializer that HomeSection caches, taking the value from its cached holder and
 * casting it to KSerializer.
 */
package ad.flags;

import it.mivenia.android.flags.HomeSection;

import kotlinx.serialization.KSerializer;

public final class HomeSectionSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) HomeSection.getCachedSerializer().getValue();
    }
}

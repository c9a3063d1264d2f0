/*
 * Hands out the AdInfo.INSTANCE serializer on every call to serializer().
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {

    public final KSerializer serializer() {
        return AdInfo.INSTANCE;
    }
}

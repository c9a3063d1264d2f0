/*
 * Returns the singleton SendMessageRequestBodySerializer.INSTANCE as a KSerializer, so no
 * serializer is created per call.
 */
package it.mivenia.android.messaging.data.model;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerCompanionW {

    public final KSerializer serializer() {
        return SendMessageRequestBodySerializer.INSTANCE;
    }
}

/*
 * Returns the singleton SendMessageResponseSerializer.INSTANCE as a KSerializer, so no serializer
 * is created per call.
 */
package it.mivenia.android.messaging.data.model;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerCompanionY {

    public final KSerializer serializer() {
        return SendMessageResponseSerializer.INSTANCE;
    }
}

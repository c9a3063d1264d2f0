/*
 * Returns ParticipantType's serializer by calling getValue() on the holder from
 * getSerializerDelegate() and casting the result to KSerializer.
 */
package it.mivenia.android.messaging.data.model;

import kotlinx.serialization.KSerializer;

public final class ParticipantTypeCompanion {

    public final KSerializer serializer() {
        return (KSerializer) ParticipantType.getSerializerDelegate().getValue();
    }
}

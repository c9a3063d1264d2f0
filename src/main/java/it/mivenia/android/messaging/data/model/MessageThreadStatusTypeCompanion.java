/*
 * Returns MessageThreadStatusType's serializer by calling getValue() on the holder from
 * getCachedSerializerDelegate() and casting the result to KSerializer.
 */
package it.mivenia.android.messaging.data.model;

import kotlinx.serialization.KSerializer;

public final class MessageThreadStatusTypeCompanion {

    public final KSerializer serializer() {
        return (KSerializer) MessageThreadStatusType.getCachedSerializerDelegate().getValue();
    }
}

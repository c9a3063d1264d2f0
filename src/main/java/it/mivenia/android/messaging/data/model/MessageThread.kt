@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable

/**
 * Represents a message thread.
 */
@Serializable(with = MessageThreadSerializer::class)
@KeepGsonModel
data class MessageThread(
    /**
     * The id of the message thread.
     */
    @SerializedName("id")
    val id: String,

    /**
     * The timestamp of the message thread creation.
     */
    @SerializedName("createdAt")
    val createdAt: Long,

    /**
     * The timestamp of the message thread update.
     */
    @SerializedName("updatedAt")
    val updatedAt: Long,

    /**
     * The status of the message thread.
     */
    @SerializedName("status")
    @JsonAdapter(MessageThreadStatusAdapterFactory::class)
    @Serializable(with = MessageThreadStatusSerializer::class)
    val status: MessageThreadStatus,

    /**
     * A list of the participants to the message thread.
     */
    @SerializedName("participants")
    val participants: List<MessageThreadParticipant>,

    /**
     * A list of messages on the message thread.
     */
    @SerializedName("messages")
    val messages: List<Message>,

    /**
     * The ad of the message thread.
     */
    @SerializedName("ad")
    val ad: AdInfo? = null,

    /**
     * The unread count of the message thread.
     */
    @SerializedName("unread")
    val unread: Int,

    /**
     * The total count of the message thread.
     */
    @SerializedName("total")
    val total: Int,

    /**
     * The phone number of the message thread.
     */
    @SerializedName("phone")
    val phone: String? = null,
) {

    /**
     * Used by [MessageThreadSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, id: String?, createdAt: Long, updatedAt: Long, status: MessageThreadStatus?, participants: List<MessageThreadParticipant>?, messages: List<Message>?, ad: AdInfo?, unread: Int, total: Int, phone: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x1bf != 0x1bf) throwMissingFieldException(seen, 0x1bf, MessageThreadSerializer.descriptor) }.let { id!! },
        createdAt,
        updatedAt,
        status!!,
        participants!!,
        messages!!,
        if (seen and 0x40 != 0) ad else null,
        unread,
        total,
        if (seen and 0x200 != 0) phone else null,
    )

    companion object {
        private val childSerializers: Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            Long.serializer(),
            Long.serializer(),
            MessageThreadStatusSerializer,
            ListSerializer(MessageThreadParticipantSerializer),
            ListSerializer(MessageSerializer),
            AdInfoSerializer.nullable,
            Int.serializer(),
            Int.serializer(),
            String.serializer().nullable
        )

        /**
         * Element serializers in descriptor order; participants and messages are at 4 and 5.
         */
        @JvmStatic
        fun getChildSerializers(): Array<KSerializer<*>> = childSerializers

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun writeSelf(self: MessageThread, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeLongElement(serialDesc, 1, self.createdAt)
            output.encodeLongElement(serialDesc, 2, self.updatedAt)
            output.encodeSerializableElement(serialDesc, 3, MessageThreadStatusSerializer, self.status)
            output.encodeSerializableElement(serialDesc, 4, childSerializers[4] as KSerializer<List<MessageThreadParticipant>>, self.participants)
            output.encodeSerializableElement(serialDesc, 5, childSerializers[5] as KSerializer<List<Message>>, self.messages)
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.ad != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, AdInfoSerializer, self.ad)
            }
            output.encodeIntElement(serialDesc, 7, self.unread)
            output.encodeIntElement(serialDesc, 8, self.total)
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.phone != null) {
                output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), self.phone)
            }
        }
    }
}

@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.messaging.data.model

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
 * Message entity.
 *
 * @param id message ID.
 * @param author message author.
 * @param textPlain plain text.
 * @param textHtml HTML text.
 * @param createdAt creation timestamp.
 * @param status status of the message.
 * @param attachments attachments files.
 * @param data reference data (optional).
 */
@Serializable(with = MessageSerializer::class)
@KeepGsonModel
data class Message(
    @SerializedName("id")
    val id: Long,
    @SerializedName("author")
    val author: String,
    @SerializedName("textPlain")
    val textPlain: String? = null,
    @SerializedName("textHtml")
    val textHtml: String? = null,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("status")
    val status: MessageStatus,
    @SerializedName("attachments")
    val attachments: List<MessageAttachment>,
    @SerializedName("data")
    val data: Data? = null
) {

    /**
     * Used by [MessageSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, id: Long, author: String?, textPlain: String?, textHtml: String?, createdAt: Long, status: MessageStatus?, attachments: List<*>?, data: Data?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x73 != 0x73) throwMissingFieldException(seen, 0x73, MessageSerializer.descriptor) }.let { id },
        author!!,
        if (seen and 0x4 != 0) textPlain else null,
        if (seen and 0x8 != 0) textHtml else null,
        createdAt,
        status!!,
        attachments as List<MessageAttachment>,
        if (seen and 0x80 != 0) data else null,
    )

    companion object {
        private val childSerializers: Array<KSerializer<*>> = arrayOf(
            Long.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer(),
            MessageStatus.serializer(),
            ListSerializer(MessageAttachmentSerializer),
            DataSerializer.nullable
        )

        /**
         * Element serializers in descriptor order; status and attachments are at 5 and 6.
         */
        @JvmStatic
        fun childSerializers(): Array<KSerializer<*>> = childSerializers

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun writeSelf(self: Message, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeLongElement(serialDesc, 0, self.id)
            output.encodeStringElement(serialDesc, 1, self.author)
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.textPlain != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.textPlain)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.textHtml != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.textHtml)
            }
            output.encodeLongElement(serialDesc, 4, self.createdAt)
            output.encodeSerializableElement(serialDesc, 5, childSerializers[5] as KSerializer<MessageStatus>, self.status)
            output.encodeSerializableElement(serialDesc, 6, childSerializers[6] as KSerializer<List<MessageAttachment>>, self.attachments)
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.data != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, DataSerializer, self.data)
            }
        }
    }
}

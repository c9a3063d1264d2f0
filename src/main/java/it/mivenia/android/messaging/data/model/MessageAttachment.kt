@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Attachment element of the [Message].
 *
 * @param id attachment ID.
 * @param fileName filename of the file attached.
 * @param url url of the file attached.
 * @param mimeType mime type in text representation (ex: application/pdf).
 * @param messageRef reference to the [MessageRef].
 * @param threadRef reference to the [ThreadRef].
 */
@Serializable(with = MessageAttachmentSerializer::class)
@KeepGsonModel
data class MessageAttachment(
    @SerializedName("id")
    val id: Long,
    @SerialName("filename")
    @SerializedName("filename")
    val fileName: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("mimeType")
    val mimeType: String,
    @SerialName("message")
    @SerializedName("message")
    val messageRef: MessageRef,
    @SerialName("thread")
    @SerializedName("thread")
    val threadRef: ThreadRef
) {

    /**
     * Used by [MessageAttachmentSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, id: Long, fileName: String?, url: String?, mimeType: String?, messageRef: MessageRef?, threadRef: ThreadRef?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x3f != 0x3f) throwMissingFieldException(seen, 0x3f, MessageAttachmentSerializer.descriptor) }.let { id },
        fileName!!,
        url!!,
        mimeType!!,
        messageRef!!,
        threadRef!!,
    )

    companion object {
        @JvmStatic
        fun write(self: MessageAttachment, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeLongElement(serialDesc, 0, self.id)
            output.encodeStringElement(serialDesc, 1, self.fileName)
            output.encodeStringElement(serialDesc, 2, self.url)
            output.encodeStringElement(serialDesc, 3, self.mimeType)
            output.encodeSerializableElement(serialDesc, 4, MessageRefSerializer, self.messageRef)
            output.encodeSerializableElement(serialDesc, 5, ThreadRefSerializer, self.threadRef)
        }
    }
}

@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Both fields are non-null without defaults, so a response missing either key fails to decode.
 */
@Serializable(with = SendMessageResponseSerializer::class)
@KeepGsonModel
data class SendMessageResponse(
    @SerializedName("message")
    val message: Message,
    @SerializedName("thread")
    val thread: SendMessageThread
) {

    /**
     * Used by [SendMessageResponseSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, message: Message?, thread: SendMessageThread?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x3 != 0x3) throwMissingFieldException(seen, 0x3, SendMessageResponseSerializer.descriptor) }.let { message!! },
        thread!!,
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: SendMessageResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, MessageSerializer, self.message)
            output.encodeSerializableElement(serialDesc, 1, SendMessageThreadSerializer, self.thread)
        }
    }
}

/*
 * Carries the send-message payload for both Gson and kotlinx.serialization, with its content typed
 * as MessagingContent. Decoding goes through SendMessageRequestBodySerializer into the mask
 * constructor, which fails when any required element is missing. Encoding goes through writeSelf,
 * which writes from, message, source, thread and to as elements 0 to 4.
 */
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

/**
 * The required mask 0x1b is 0x1 from + 0x2 message + 0x8 thread + 0x10 to, leaving out only 0x4
 * source. With seen = 0x1b, source becomes "android"; with seen = 0x1f, the decoded source is
 * kept; with seen = 0x1a, decoding fails because from is missing.
 */
@Serializable(with = SendMessageRequestBodySerializer::class)
@KeepGsonModel
data class SendMessageRequestBody(
    @SerializedName("from")
    val from: UserId,
    @SerializedName("message")
    val message: MessagingContent,
    @SerializedName("source")
    val source: String = "android",
    @SerializedName("thread")
    val thread: ThreadRef,
    @SerializedName("to")
    val to: List<UserId>
) {

    /**
     * Used by [SendMessageRequestBodySerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, from: UserId?, message: MessagingContent?, source: String?, thread: ThreadRef?, to: List<UserId>?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x1b != 0x1b) throwMissingFieldException(seen, 0x1b, SendMessageRequestBodySerializer.descriptor) }.let { from!! },
        message!!,
        if (seen and 0x4 != 0) source!! else "android",
        thread!!,
        to!!,
    )

    companion object {
        /**
         * Element serializers in descriptor order: from, message, source, thread, to.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            UserIdSerializer,
            MessagingContentSerializer,
            String.serializer(),
            ThreadRefSerializer,
            ListSerializer(UserIdSerializer)
        )

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun writeSelf(self: SendMessageRequestBody, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // from, message and thread have no defaults, so they are always written.
            output.encodeSerializableElement(serialDesc, 0, UserIdSerializer, self.from)
            output.encodeSerializableElement(serialDesc, 1, MessagingContentSerializer, self.message)
            // source is skipped when it equals "android" unless defaults are requested. A decoder
            // then finds no 0x4 bit and restores the same default.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.source != "android") {
                output.encodeStringElement(serialDesc, 2, self.source)
            }
            output.encodeSerializableElement(serialDesc, 3, ThreadRefSerializer, self.thread)
            // The list element reuses the serializer at index 4 of childSerializers through an
            // unchecked cast, so that slot must stay the List<UserId> serializer.
            output.encodeSerializableElement(serialDesc, 4, childSerializers[4] as KSerializer<List<UserId>>, self.to)
        }
    }
}

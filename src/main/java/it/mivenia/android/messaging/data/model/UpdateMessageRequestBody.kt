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
 * Request body for updating a message. The updated-at value is sent under the "message" key, so
 * the Kotlin name and the JSON name differ on purpose; renaming the annotation changes the wire
 * format.
 */
@KeepGsonModel
@Serializable(with = UpdateMessageRequestBodySerializer::class)
data class UpdateMessageRequestBody(

    /** User identifier. */
    @SerializedName("user")
    val user: UserId,

    /** Updated at timestamp seconds. */
    @SerializedName("message")
    val updatedAt: UpdatedAt,

    /** Thread reference. */
    @SerializedName("thread")
    val thread: ThreadRef,
) {
    /**
     * Used by [UpdateMessageRequestBodySerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, user: UserId?, updatedAt: UpdatedAt?, thread: ThreadRef?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x7 != 0x7) throwMissingFieldException(seen, 0x7, UpdateMessageRequestBodySerializer.descriptor) }.let { user!! },
        updatedAt!!,
        thread!!,
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: UpdateMessageRequestBody, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, UserIdSerializer, self.user)
            output.encodeSerializableElement(serialDesc, 1, UpdateMessageRequestBodyUpdatedAtSerializer, self.updatedAt)
            output.encodeSerializableElement(serialDesc, 2, ThreadRefSerializer, self.thread)
        }
    }

    /**
     * [Serializable] Model that holds new updated at timestamp seconds.
     */
    @KeepGsonModel
    @Serializable(with = UpdateMessageRequestBodyUpdatedAtSerializer::class)
    data class UpdatedAt(

        /** Updated message timestamp seconds. */
        @SerializedName("sentAt")
        val updatedAtTimestampSeconds: Long,
    ) {

        /**
         * Used by [UpdateMessageRequestBodyUpdatedAtSerializer]: seen is the mask of the elements present in the input; a
         * missing required element fails with a missing-field exception, a missing optional one
         * takes its default.
         */
        constructor(seen: Int, updatedAtTimestampSeconds: Long, serializationConstructorMarker: SerializationConstructorMarker?) : this(
            seen.also { if (seen and 0x1 != 0x1) throwMissingFieldException(seen, 0x1, UpdateMessageRequestBodyUpdatedAtSerializer.descriptor) }.let { updatedAtTimestampSeconds },
        )

        companion object {
            @JvmStatic
            fun `write$Self`(self: UpdatedAt, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeLongElement(serialDesc, 0, self.updatedAtTimestampSeconds)
            }
        }
    }
}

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
 * Response to a message update, carrying the message uuid and the last read timestamp.
 */
@KeepGsonModel
@Serializable(with = UpdateMessageResponseSerializer::class)
data class UpdateMessageResponse(

    /** Updated message id. */
    @SerializedName("uuid")
    val uuid: String,

    /** Last read timestamp. */
    @SerializedName("lastRead")
    val lastRead: Long
) {

    /**
     * Used by [UpdateMessageResponseSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, uuid: String?, lastRead: Long, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x3 != 0x3) throwMissingFieldException(seen, 0x3, UpdateMessageResponseSerializer.descriptor) }.let { uuid!! },
        lastRead,
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: UpdateMessageResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.uuid)
            output.encodeLongElement(serialDesc, 1, self.lastRead)
        }
    }
}

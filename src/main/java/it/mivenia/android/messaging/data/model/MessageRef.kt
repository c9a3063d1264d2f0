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
 * Represent the internal reference data to a [Message]
 *
 * @param id id of the message.
 */
@Serializable(with = MessageRefSerializer::class)
@KeepGsonModel
data class MessageRef(
    @SerializedName("id")
    val id: Long
) {
    /**
     * Used by [MessageRefSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, id: Long, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x1 != 0x1) throwMissingFieldException(seen, 0x1, MessageRefSerializer.descriptor) }.let { id },
    )

    companion object {
        @JvmStatic
        fun write(self: MessageRef, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeLongElement(serialDesc, 0, self.id)
        }
    }
}

/*
 * Describes the thread returned after sending a message: its id and two Long timestamps, all three
 * required. Decoding goes through SendMessageThreadSerializer into the mask constructor, and
 * write$Self writes the elements in index order 0 to 2.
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

/**
 * Mask 0x7 covers all three elements. For example, seen = 0x3 (no updatedAt) throws a
 * missing-field exception before id is read. createdAt and updatedAt are primitives, so only id
 * needs a null assertion.
 */
@Serializable(with = SendMessageThreadSerializer::class)
@KeepGsonModel
data class SendMessageThread(
    @SerializedName("id")
    val id: String,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("updatedAt")
    val updatedAt: Long
) {

    /**
     * Used by [SendMessageThreadSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, id: String?, createdAt: Long, updatedAt: Long, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x7 != 0x7) throwMissingFieldException(seen, 0x7, SendMessageThreadSerializer.descriptor) }.let { id!! },
        createdAt,
        updatedAt,
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: SendMessageThread, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // No element has a default, so each one is written every time, without a
            // shouldEncodeElementDefault check.
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeLongElement(serialDesc, 1, self.createdAt)
            output.encodeLongElement(serialDesc, 2, self.updatedAt)
        }
    }
}

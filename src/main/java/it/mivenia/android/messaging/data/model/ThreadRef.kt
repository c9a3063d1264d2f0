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
 * Model representing reference to single thread object in message request.
 */
@KeepGsonModel
@Serializable(with = ThreadRefSerializer::class)
data class ThreadRef(

    /** Thread id. */
    @SerializedName("id")
    val id: String
) {

    /**
     * Used by [ThreadRefSerializer]: seen1 is the mask of the elements present in the input; a
     * missing "id" fails with a missing-field exception.
     */
    constructor(seen1: Int, id: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        id.also { if (seen1 and 0x1 != 0x1) throwMissingFieldException(seen1, 0x1, ThreadRefSerializer.descriptor) }!!
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: ThreadRef, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
        }
    }
}

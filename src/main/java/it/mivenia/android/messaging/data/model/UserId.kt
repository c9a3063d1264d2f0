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
 * Model class that holds the identifier of a user.
 *
 * @property uuid the user uuid
 */
@KeepGsonModel
@Serializable(with = UserIdSerializer::class)
data class UserId(

    /** User uuid. */
    @SerializedName("uuid")
    val uuid: String
) {

    /**
     * Used by [UserIdSerializer]: seen is the mask of the elements present in the input; a
     * missing "uuid" fails with a missing-field exception.
     */
    constructor(seen: Int, uuid: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        uuid.also { if (seen and 0x1 != 0x1) throwMissingFieldException(seen, 0x1, UserIdSerializer.descriptor) }!!
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: UserId, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.uuid)
        }
    }
}

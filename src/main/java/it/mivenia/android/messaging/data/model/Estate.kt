/*
 * Estate carries three optional strings, an id, a ref and a url. Gson reads it through the
 * SerializedName keys, and kotlinx.serialization handles it through EstateSerializer. The
 * serializer builds instances through the mask constructor and writes them through writeSelf,
 * where element indexes 0, 1 and 2 follow the property order.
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
import kotlinx.serialization.builtins.serializer

@KeepGsonModel
@Serializable(with = EstateSerializer::class)
data class Estate(
    @SerializedName("id") val id: String? = null,
    @SerializedName("ref") val ref: String? = null,
    @SerializedName("url") val url: String? = null
) {
    /**
     * Used by [EstateSerializer]: seen is the mask of the elements present in the input;
     * a missing element takes its default.
     */
    constructor(seen: Int, id: String?, ref: String?, url: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        if (seen and 0x1 != 0) id else null,
        if (seen and 0x2 != 0) ref else null,
        if (seen and 0x4 != 0) url else null,
    )

    companion object {
        // JvmStatic also exposes writeSelf as a static method on the Estate class for Java
        // callers.
        @JvmStatic
        fun writeSelf(self: Estate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each string goes through the nullable String serializer. A null field is skipped
            // unless the format encodes defaults, in which case it is written as null.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.id != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.id)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.ref != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.ref)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.url != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.url)
            }
        }
    }
}

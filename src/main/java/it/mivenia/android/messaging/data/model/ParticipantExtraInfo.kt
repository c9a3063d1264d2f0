/*
 * Holds optional participant details that both Gson and kotlinx.serialization can map, with every
 * field defaulting to null. Decoding goes through ParticipantExtraInfoSerializer into the mask
 * constructor, which keeps a value only if its bit in the seen mask is set. Encoding goes through
 * writeSelf, which handles elements 0 to 4 in constructor order.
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
 * Mask bits follow parameter order: 0x1 avatar, 0x2 city, 0x4 agency, 0x8 agencyId, 0x10 address.
 * With seen = 0x5, only avatar and agency are kept and the other three become null.
 */
@Serializable(with = ParticipantExtraInfoSerializer::class)
@KeepGsonModel
data class ParticipantExtraInfo(
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("agency")
    val agency: String? = null,
    @SerializedName("agencyId")
    val agencyId: Long? = null,
    @SerializedName("address")
    val address: String? = null
) {

    /**
     * Used by [ParticipantExtraInfoSerializer]: seen is the mask of the elements present in the input;
     * a missing element takes its default.
     */
    constructor(seen: Int, avatar: String?, city: String?, agency: String?, agencyId: Long?, address: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        if (seen and 0x1 != 0) avatar else null,
        if (seen and 0x2 != 0) city else null,
        if (seen and 0x4 != 0) agency else null,
        if (seen and 0x8 != 0) agencyId else null,
        if (seen and 0x10 != 0) address else null,
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: ParticipantExtraInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A null element equals its default, so it is written only when the encoder asks for
            // defaults. A format that omits defaults turns ParticipantExtraInfo(city = "x") into
            // output holding just the city element.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.avatar != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, nm.s0_2.a, self.avatar)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.city != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, nm.s0_2.a, self.city)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.agency != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, nm.s0_2.a, self.agency)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.agencyId != null) {
                // agencyId at index 3 uses its own element serializer, unlike the String elements
                // at indexes 0, 1, 2 and 4.
                output.encodeNullableSerializableElement(serialDesc, 3, nm.N_2.a, self.agencyId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.address != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, nm.s0_2.a, self.address)
            }
        }
    }
}

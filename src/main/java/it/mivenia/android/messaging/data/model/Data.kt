/*
 * Data holds the optional estate, visit plan and visit request attached to a message. Gson reads
 * it through the SerializedName keys, and kotlinx.serialization reads and writes it through
 * DataSerializer. On decode the serializer passes a bitmask of the elements it found to the
 * secondary constructor. On encode it calls writeSelf, which writes the elements by index 0 to 2
 * in property order.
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
 * All three properties default to null, so an empty object decodes to Data() with nothing set.
 */
@KeepGsonModel
@Serializable(with = DataSerializer::class)
data class Data(
    @SerializedName("estate") val estate: Estate? = null,
    @SerializedName("visitPlan") val visitPlan: VisitPlan? = null,
    @SerializedName("visitRequest") val visitRequest: VisitRequest? = null
) {

    /**
     * Used by [DataSerializer]: seen is the mask of the elements present in the input;
     * a missing element takes its default.
     */
    constructor(seen: Int, estate: Estate?, visitPlan: VisitPlan?, visitRequest: VisitRequest?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        if (seen and 0x1 != 0) estate else null,
        if (seen and 0x2 != 0) visitPlan else null,
        if (seen and 0x4 != 0) visitRequest else null,
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: Data, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // An element is written when the format asks for defaults or when the element is
            // non-null; with defaults off, a Data whose only set field is visitPlan writes index 1
            // alone.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.estate != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, EstateSerializer, self.estate)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.visitPlan != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, VisitPlanSerializer, self.visitPlan)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.visitRequest != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, VisitRequestSerializer, self.visitRequest)
            }
        }
    }
}

/*
 * Defines a visit request body that carries Gson key names and is bound to a kotlinx.serialization
 * serializer. A mask-taking constructor rejects any input that lacks one of the six elements. The
 * companion holds one serializer per element and a writer that emits all six elements in index
 * order, 0 to 5.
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
import kotlinx.serialization.builtins.nullable

@KeepGsonModel
@Serializable(with = VisitRequestSerializer::class)
data class VisitRequest(
        @SerializedName("visitDays") val visitDays: List<String>,
        @SerializedName("visitTimetables") val visitTimetables: List<String>,
        @SerializedName("visitType") val visitType: String,
        @SerializedName("atAnyTime") val atAnyTime: Boolean,
        @SerializedName("asSoonAsPossible") val asSoonAsPossible: Boolean,
        @SerializedName("note") val note: String
) {

    /**
     * Used by [VisitRequestSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, visitDays: List<String>?, visitTimetables: List<String>?, visitType: String?, atAnyTime: Boolean, asSoonAsPossible: Boolean, note: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x3f != 0x3f) throwMissingFieldException(seen, 0x3f, VisitRequestSerializer.descriptor) }.let { visitDays!! },
        visitTimetables!!,
        visitType!!,
        atAnyTime,
        asSoonAsPossible,
        note!!,
    )

    companion object {
        // Index i holds the serializer for element i, and the mask 0x3f in the constructor covers
        // exactly these six. Adding an element therefore means adding an entry here, widening the
        // mask and adding a line to write.
        private val childSerializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(String.serializer()),
            ListSerializer(String.serializer()),
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer()
        )

        /**
         * Element serializers in descriptor order; the two lists are at 0 and 1.
         */
        @JvmStatic
        fun getChildSerializers(): Array<KSerializer<*>> = childSerializers

        // Writes all six elements with no skipping, matching the constructor's demand that every
        // bit in 0x3f be set. For example, an input without note gives 0x1f, and 0x1f and 0x3f is
        // 0x1f, so decoding fails.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun write(self: VisitRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The list elements go through their table entries, cast from KSerializer<*> to the
            // list type. The strings and booleans use the primitive element encoders directly.
            output.encodeSerializableElement(serialDesc, 0, childSerializers[0] as KSerializer<List<String>>, self.visitDays)
            output.encodeSerializableElement(serialDesc, 1, childSerializers[1] as KSerializer<List<String>>, self.visitTimetables)
            output.encodeStringElement(serialDesc, 2, self.visitType)
            output.encodeBooleanElement(serialDesc, 3, self.atAnyTime)
            output.encodeBooleanElement(serialDesc, 4, self.asSoonAsPossible)
            output.encodeStringElement(serialDesc, 5, self.note)
        }
    }
}

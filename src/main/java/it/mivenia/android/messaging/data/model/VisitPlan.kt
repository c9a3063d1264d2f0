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
 * Planned visit details for a message. Every field is a non-null String, including the date and
 * time, which is passed through unparsed.
 */
@KeepGsonModel
@Serializable(with = VisitPlanSerializer::class)
data class VisitPlan(

    /** Link for the agent. */
    @SerializedName("agentLink")
    val agentLink: String,

    /** Link for the guest. */
    @SerializedName("guestLink")
    val guestLink: String,

    /** Note of the visit. */
    @SerializedName("note")
    val note: String,

    /** Date and time of the visit. */
    @SerializedName("visitDateTime")
    val visitDateTime: String,

    /** Type of the visit. */
    @SerializedName("visitType")
    val visitType: String,
) {

    /**
     * Used by [VisitPlanSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, agentLink: String?, guestLink: String?, note: String?, visitDateTime: String?, visitType: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x1f != 0x1f) throwMissingFieldException(seen, 0x1f, VisitPlanSerializer.descriptor) }.let { agentLink!! },
        guestLink!!,
        note!!,
        visitDateTime!!,
        visitType!!,
    )

    companion object {
        @JvmStatic
        fun write(self: VisitPlan, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.agentLink)
            output.encodeStringElement(serialDesc, 1, self.guestLink)
            output.encodeStringElement(serialDesc, 2, self.note)
            output.encodeStringElement(serialDesc, 3, self.visitDateTime)
            output.encodeStringElement(serialDesc, 4, self.visitType)
        }
    }
}

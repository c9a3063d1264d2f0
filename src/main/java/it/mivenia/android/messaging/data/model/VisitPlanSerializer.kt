/*
 * Converts VisitPlan, five required String elements (agentLink, guestLink, note, visitDateTime,
 * visitType), to and from any kotlinx.serialization format. deserialize reads the elements either
 * in declaration order or by index, records each one in a five-bit mask, and passes the mask and
 * values to the VisitPlan constructor. serialize places VisitPlan.write between beginStructure and
 * endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object VisitPlanSerializer : GeneratedSerializer<VisitPlan> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.VisitPlan", this, 5).apply {
        addElement("agentLink", false)
        addElement("guestLink", false)
        addElement("note", false)
        addElement("visitDateTime", false)
        addElement("visitType", false)
    }

    /**
     * All five elements use the plain String serializer, listed in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): VisitPlan {
        val c = decoder.beginStructure(descriptor)
        // Bit mask of the elements read; the constructor checks it for missing fields
        var seen = 0
        var agentLink: String? = null
        var guestLink: String? = null
        var note: String? = null
        var visitDateTime: String? = null
        var visitType: String? = null
        // Sequential decoding reads indices 0 to 4 in order and sets the mask to 31, the five low
        // bits.
        if (c.decodeSequentially()) {
            agentLink = c.decodeStringElement(descriptor, 0)
            guestLink = c.decodeStringElement(descriptor, 1)
            note = c.decodeStringElement(descriptor, 2)
            visitDateTime = c.decodeStringElement(descriptor, 3)
            visitType = c.decodeStringElement(descriptor, 4)
            seen = 31
        } else {
            while(true) {
                // Element i sets bit 1 shl i. Example: input with only agentLink and note yields 1
                // or 4 = 5. The bits for guestLink, visitDateTime and visitType stay clear, and
                // their locals stay null.
                when(val index = c.decodeElementIndex(descriptor)) {
                    0 -> { agentLink = c.decodeStringElement(descriptor, 0); seen = seen or 1 }
                    1 -> { guestLink = c.decodeStringElement(descriptor, 1); seen = seen or 2 }
                    2 -> { note = c.decodeStringElement(descriptor, 2); seen = seen or 4 }
                    3 -> { visitDateTime = c.decodeStringElement(descriptor, 3); seen = seen or 8 }
                    4 -> { visitType = c.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                    // DECODE_DONE ends the loop, and any other index outside 0..4 throws
                    // UnknownFieldException instead of being skipped.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        c.endStructure(descriptor)
        return VisitPlan(seen, agentLink, guestLink, note, visitDateTime, visitType, null)
    }

    override fun serialize(encoder: Encoder, value: VisitPlan) {
        val c = encoder.beginStructure(descriptor)
        VisitPlan.write(value, c, descriptor)
        c.endStructure(descriptor)
    }
}

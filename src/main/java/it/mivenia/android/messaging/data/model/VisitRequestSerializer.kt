/*
 * Converts VisitRequest to and from any kotlinx.serialization format as six required elements: two
 * String lists, a visit type, two Boolean flags and a note. The list serializers at indices 0 and
 * 1 come from VisitRequest.getChildSerializers(), which childSerializers and deserialize share, so
 * both describe the lists the same way. deserialize fills locals and a six-bit mask for the
 * VisitRequest constructor, and serialize leaves field output to VisitRequest.write.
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

object VisitRequestSerializer : GeneratedSerializer<VisitRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.VisitRequest", this, 6).apply {
        addElement("visitDays", false)
        addElement("visitTimetables", false)
        addElement("visitType", false)
        addElement("atAnyTime", false)
        addElement("asSoonAsPossible", false)
        addElement("note", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val c = VisitRequest.getChildSerializers()
        return arrayOf(
            c[0],
            c[1],
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): VisitRequest {
        val c = decoder.beginStructure(descriptor)
        // Fetched once per call and reused for both list elements in either decoding path.
        val cs = VisitRequest.getChildSerializers()
        // Bit mask of the elements read; the constructor checks it for missing fields
        var seen = 0
        var visitDays: List<String>? = null
        var visitTimetables: List<String>? = null
        var visitType: String? = null
        // The Booleans start false. If one is missing, its bit stays clear and this false is the
        // value passed to the constructor alongside that clear bit.
        var atAnyTime = false
        var asSoonAsPossible = false
        var note: String? = null
        if (c.decodeSequentially()) {
            // The unchecked cast relies on cs[0] producing List<String>; a mismatch would
            // surface later, not here.
            visitDays = c.decodeSerializableElement(descriptor, 0, cs[0], null) as List<String>
            visitTimetables = c.decodeSerializableElement(descriptor, 1, cs[1], null) as List<String>
            visitType = c.decodeStringElement(descriptor, 2)
            atAnyTime = c.decodeBooleanElement(descriptor, 3)
            asSoonAsPossible = c.decodeBooleanElement(descriptor, 4)
            note = c.decodeStringElement(descriptor, 5)
            // 63 marks all six elements as read.
            seen = 63
        } else {
            while(true) {
                // Example: input with only visitDays, visitType and note gives 1 or 4 or 0x20 =
                // 37. The bit values 2, 8 and 0x10, for visitTimetables, atAnyTime and
                // asSoonAsPossible, stay clear.
                when(val index = c.decodeElementIndex(descriptor)) {
                    // Passing the current list as the previous value means a repeated key hands
                    // the earlier list to the list serializer.
                    0 -> { visitDays = c.decodeSerializableElement(descriptor, 0, cs[0], visitDays) as List<String>; seen = seen or 1 }
                    1 -> { visitTimetables = c.decodeSerializableElement(descriptor, 1, cs[1], visitTimetables) as List<String>; seen = seen or 2 }
                    2 -> { visitType = c.decodeStringElement(descriptor, 2); seen = seen or 4 }
                    3 -> { atAnyTime = c.decodeBooleanElement(descriptor, 3); seen = seen or 8 }
                    4 -> { asSoonAsPossible = c.decodeBooleanElement(descriptor, 4); seen = seen or 0x10 }
                    5 -> { note = c.decodeStringElement(descriptor, 5); seen = seen or 0x20 }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before construction, so the decoder has consumed the whole
        // object by the time the constructor checks the mask.
        c.endStructure(descriptor)
        return VisitRequest(seen, visitDays, visitTimetables, visitType, atAnyTime, asSoonAsPossible, note, null)
    }

    override fun serialize(encoder: Encoder, value: VisitRequest) {
        val c = encoder.beginStructure(descriptor)
        VisitRequest.write(value, c, descriptor)
        c.endStructure(descriptor)
    }
}

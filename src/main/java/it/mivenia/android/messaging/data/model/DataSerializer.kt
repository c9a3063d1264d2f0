/*
 * Converts Data to and from any kotlinx.serialization format as a structure of three optional,
 * nullable elements: estate, visitPlan and visitRequest. Each element is handed to its own
 * serializer object. The descriptor fixes the element names and indices, and childSerializers
 * lists the matching serializers in the same index order. Both directions open and close the
 * structure on this one descriptor. The Suppress lets the file reach the library's internal
 * serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DataSerializer : GeneratedSerializer<Data> {
    /**
     * The true flag marks every element optional, so input may leave any of them out; the order of
     * these calls fixes indices 0 to 2, which deserialize matches on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.Data", this, 3).apply {
        addElement("estate", true)
        addElement("visitPlan", true)
        addElement("visitRequest", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        EstateSerializer.nullable,
        VisitPlanSerializer.nullable,
        VisitRequestSerializer.nullable)

    override fun deserialize(decoder: Decoder): Data {
        val dec = decoder.beginStructure(descriptor)
        var estate: Estate? = null
        var visitPlan: VisitPlan? = null
        var visitRequest: VisitRequest? = null
        // one bit per element that was read
        var seen = 0
        var index: Int
        // Formats that promise strictly ordered input skip index lookups and read all three
        // elements in turn, so the mask is set straight to 7 (bits 1, 2 and 4).
        if (dec.decodeSequentially()) {
            estate = dec.decodeNullableSerializableElement<Estate>(this.descriptor, 0, EstateSerializer, estate)
            visitPlan = dec.decodeNullableSerializableElement<VisitPlan>(this.descriptor, 1, VisitPlanSerializer, visitPlan)
            visitRequest = dec.decodeNullableSerializableElement<VisitRequest>(this.descriptor, 2, VisitRequestSerializer, visitRequest)
            seen = 7
        } else {
            var decoding = true
            while (decoding) {
                // An index of -1 ends the object, and any index other than 0 to 2 throws
                // UnknownFieldException. For input holding only visitPlan, case 1 runs once and
                // seen ends as 2, with estate and visitRequest still null. A repeated key is
                // decoded again with the earlier value passed in.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        estate = dec.decodeNullableSerializableElement<Estate>(this.descriptor, 0, EstateSerializer, estate)
                        seen = seen or 1
                    }
                    1 -> {
                        visitPlan = dec.decodeNullableSerializableElement<VisitPlan>(this.descriptor, 1, VisitPlanSerializer, visitPlan)
                        seen = seen or 2
                    }
                    2 -> {
                        visitRequest = dec.decodeNullableSerializableElement<VisitRequest>(this.descriptor, 2, VisitRequestSerializer, visitRequest)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // The mask is the first constructor argument, ahead of the three values and a trailing
        // null.
        return Data(seen, estate, visitPlan, visitRequest, null)
    }

    override fun serialize(encoder: Encoder, value: Data) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Data.writeSelf writes the elements into the open encoder, and endStructure must come
        // after it.
        Data.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}

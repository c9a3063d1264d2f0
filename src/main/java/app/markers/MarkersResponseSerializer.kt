/*
 * Reads and writes MarkersResponseData by hand, in the shape the kotlinx.serialization plugin
 * generates, with two optional elements: the marker list under the key "groups" and the float
 * "nextZoomLevel". The descriptor fixes the element order, and every index in childSerializers,
 * deserialize and serialize refers to it: 0 for the list, 1 for the zoom level. Decoding gathers
 * each element into a local and records which ones were read in a bit mask passed to the
 * MarkersResponseData constructor. Encoding leaves out an element that holds an empty or null
 * value, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.markers

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MarkersResponseSerializer : GeneratedSerializer<MarkersResponseData> {
    /**
     * Element indices follow the order of the addElement calls below, and both elements are
     * optional, so either key may be absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "it.mivenia.android.markers.data.model.MarkersResponseData",
            this,
            2
        ).apply {
            // The list goes under "groups" in the input and output, not under the property name
            // markers.
            addElement("groups", isOptional = true)
            addElement("nextZoomLevel", isOptional = true)
        }

    /**
     * Serializers come in element order, and both are nullable because both values may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MarkersResponseData.serializers[0].nullable,
            Float.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): MarkersResponseData {
        // Bit 0 records that the list was read, and bit 1 records the zoom level.
        var bitMask0 = 0
        var local0: List<MarkerItemData>? = null
        var local1: Float? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = MarkersResponseData.serializers
        // A format that decodes sequentially supplies every element in descriptor order, so both
        // are read once and both bits are set: 0b11 = 3.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                0,
                serializers[0] as DeserializationStrategy<List<MarkerItemData>?>,
                local0
            )
            local1 = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                1,
                Float.serializer(),
                local1
            )
            bitMask0 = 0x00000003
        } else {
            // Otherwise the format reports indices in any order until DECODE_DONE, and any index
            // other than 0 or 1 throws UnknownFieldException. For example, input with only
            // nextZoomLevel gives mask 0b10 = 2 and leaves local0 null.
            var notDone = true
            while (notDone) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> notDone = false

                    0 -> {
                        local0 = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            serializers[0] as DeserializationStrategy<List<MarkerItemData>?>,
                            local0
                        )
                        bitMask0 = bitMask0 or 0x00000001
                    }

                    1 -> {
                        local1 = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            Float.serializer(),
                            local1
                        )
                        bitMask0 = bitMask0 or 0x00000002
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask goes along with both values, so the constructor learns which of them were
        // actually read.
        return MarkersResponseData(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: MarkersResponseData) {
        val embeddedDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(embeddedDescriptor)
        // The list is written when defaults are encoded or when it differs from an empty list, so
        // a null list is still written as null.
        if (compositeEncoder.shouldEncodeElementDefault(embeddedDescriptor, 0) || value.markers != emptyList<Any>()) {
            compositeEncoder.encodeNullableSerializableElement(
                embeddedDescriptor,
                0,
                MarkersResponseData.serializers[0] as SerializationStrategy<List<MarkerItemData>?>,
                value.markers
            )
        }
        // The zoom level is written only when it is non-null, unless defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(
                embeddedDescriptor,
                1
            ) || value.nextZoomLevel != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                embeddedDescriptor,
                1,
                Float.serializer(),
                value.nextZoomLevel
            )
        }
        compositeEncoder.endStructure(embeddedDescriptor)
    }
}

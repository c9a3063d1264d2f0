/*
 * Converts TopLevelFilters to and from a structure with one optional element, "order", a list of
 * Strings. deserialize reads the list when it is present, sets a one-bit mask to show whether it
 * was found and passes both, with a trailing null, to the class constructor. serialize calls the
 * class's writeSelf between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.flags

import it.mivenia.android.flags.TopLevelFilters
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Generated [GeneratedSerializer] for [TopLevelFilters] */
public object TopLevelFiltersSerializer : GeneratedSerializer<TopLevelFilters> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("it.mivenia.android.flags.TopLevelFilters",
            this, 1)
            .apply {
                this.addElement("order", true)
            }

    /**
     * The one child serializer comes from the class's own declared list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(TopLevelFilters.getChildSerializers()[0])

    override fun deserialize(decoder: Decoder): TopLevelFilters {
        val descriptor = this.descriptor
        val serialDecoder = decoder.beginStructure(descriptor)
        val childSerializers = TopLevelFilters.getChildSerializers()
        // Bit mask of the elements that were read
        var seen = 1

        // Remains null if the input carries no "order" element.
        var order: List<String>? = null

        // With sequential input the element is read at once, and the mask keeps its starting value
        // of 1 to mark it present.
        if (serialDecoder.decodeSequentially()) {
            order = serialDecoder.decodeSerializableElement(descriptor,
                0,
                childSerializers[0] as DeserializationStrategy<*>,
                null) as List<String>?
        } else {
            var decoding = true
            // Keyed input starts from 0, so an object without "order" yields seen = 0 and order =
            // null.
            seen = 0
            while (decoding) {
                when (val idx = serialDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        // Handing in the current list as the previous value lets a repeated key
                        // pass the earlier list to the decoder.
                        order = serialDecoder.decodeSerializableElement(descriptor,
                            0,
                            childSerializers[0] as DeserializationStrategy<*>,
                            order) as List<String>?
                        seen = 1
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        serialDecoder.endStructure(descriptor)
        // The mask is the first constructor argument, before the decoded list.
        return TopLevelFilters(seen, order, null)
    }

    override fun serialize(encoder: Encoder, value: TopLevelFilters) {
        val descriptor = this.descriptor
        val serialEncoder = encoder.beginStructure(descriptor)
        TopLevelFilters.writeSelf(value, serialEncoder, descriptor)
        serialEncoder.endStructure(descriptor)
    }
}

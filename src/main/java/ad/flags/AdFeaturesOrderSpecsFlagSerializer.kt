/*
 * Converts AdFeaturesOrderSpecsFlag to and from a two-element structure whose elements, "order"
 * and "max_count", are both optional. deserialize reads whatever elements the input holds and
 * keeps a bit mask of those it found, then passes the mask, the values and a trailing null to the
 * class constructor. serialize leaves the element output to the class's writeSelf, called between
 * beginStructure and endStructure. Element indices 0 and 1 must agree across the descriptor,
 * childSerializers, the decode branches and the mask bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.flags

import it.mivenia.android.flags.AdFeaturesOrderSpecsFlag
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Generated [GeneratedSerializer] for [AdFeaturesOrderSpecsFlag] */
public object AdFeaturesOrderSpecsFlagSerializer :
    GeneratedSerializer<AdFeaturesOrderSpecsFlag> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("it.mivenia.android.flags.AdFeaturesOrderSpecsFlag",
            this, 2)
            .apply {
                // The true flag marks the element optional, so input may leave it out.
                this.addElement("order", true)
                this.addElement("max_count", true)
            }

    /**
     * Index 0 reuses the list serializer the class itself declares and index 1 is the built-in Int
     * serializer, in the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(AdFeaturesOrderSpecsFlag.getChildSerializers()[0], Int.serializer())

    override fun deserialize(decoder: Decoder): AdFeaturesOrderSpecsFlag {
        val descriptor = this.descriptor
        val serialDecoder = decoder.beginStructure(descriptor)
        val childSerializers = AdFeaturesOrderSpecsFlag.getChildSerializers()
        // Bit mask of the elements that were read
        var seen = 0

        var order: List<String>? = null
        var maxCount = 0

        // When the decoder reports sequential input, every element comes in index order, so both
        // are read directly and the mask is set to 0b11 without asking for indices.
        if (serialDecoder.decodeSequentially()) {
            order = serialDecoder.decodeSerializableElement(descriptor,
                0,
                childSerializers[0] as DeserializationStrategy<*>,
                null) as List<String>?
            maxCount = serialDecoder.decodeIntElement(descriptor, 1)
            seen = 0b11
        } else {
            var decoding = true
            while (decoding) {
                // Otherwise elements may come in any order or be absent, and each one found ORs in
                // its bit; input with only max_count ends with seen = 0b10 and order still null.
                when (val idx = serialDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        // The value read so far is passed as the previous value, so a repeated key
                        // hands the earlier result to the decoder.
                        order = serialDecoder.decodeSerializableElement(descriptor,
                            0,
                            childSerializers[0] as DeserializationStrategy<*>,
                            order) as List<String>?
                        seen = seen or 0b1
                    }
                    1 -> {
                        maxCount = serialDecoder.decodeIntElement(descriptor, 1)
                        seen = seen or 0b10
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        serialDecoder.endStructure(descriptor)
        // Elements not found reach the constructor as null and 0, and their bits stay clear in the
        // mask.
        return AdFeaturesOrderSpecsFlag(seen, order, maxCount, null)
    }

    override fun serialize(encoder: Encoder, value: AdFeaturesOrderSpecsFlag) {
        val descriptor = this.descriptor
        val serialEncoder = encoder.beginStructure(descriptor)
        AdFeaturesOrderSpecsFlag.writeSelf(value, serialEncoder, descriptor)
        serialEncoder.endStructure(descriptor)
    }
}

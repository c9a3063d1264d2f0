/*
 * Serializer for Opt, a pair of strings named label and value, both declared required. Decoding
 * reads them either in declared order or by asking for each index until DECODE_DONE, and it throws
 * on any index beyond 1. Encoding always writes both strings in index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BadgeDataVisibilityOptSerializer: GeneratedSerializer<Opt>  {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.ad.data.model.BadgeData.Visibility.Opt",
        this,
        2
    ).apply {
        addElement("label", false)
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): Opt {
        val dec = decoder.beginStructure(descriptor)

        var label: String
        var value: String

        if (dec.decodeSequentially()) {
            label = dec.decodeStringElement(descriptor, 0)
            value = dec.decodeStringElement(descriptor, 1)
        } else {
            // The loop may assign these in any order or not at all, so they need starting values
            // before they are copied into label and value.
            var label2 = ""
            var value2 = ""

            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    // Stops reading once the decoder reports that no elements are left.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> label2 = dec.decodeStringElement(descriptor, 0)
                    1 -> value2 = dec.decodeStringElement(descriptor, 1)
                    else -> throw UnknownFieldException(index)
                }
            }

            label = label2
            value = value2
        }

        dec.endStructure(descriptor)
        return Opt(label, value)
    }

    override fun serialize(encoder: Encoder, value: Opt) {
        val enc = encoder.beginStructure(descriptor)
        // Both strings are written unconditionally, which matches their required status in the
        // descriptor.
        enc.encodeStringElement(descriptor, 0, value.label)
        enc.encodeStringElement(descriptor, 1, value.value)
        enc.endStructure(descriptor)
    }
}

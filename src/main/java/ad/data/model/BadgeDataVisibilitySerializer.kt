/*
 * Serializer for Visibility, which holds string key and label plus a list of Opt items. The list
 * serializer is not built here; it is taken from position 2 of Visibility.serializers, and
 * childSerializers, deserialize and serialize all use that same entry so they agree. Because that
 * array is loosely typed, the code casts either the serializer or the decoded value to List<Opt>,
 * and unchecked-cast warnings are suppressed.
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

object BadgeDataVisibilitySerializer: GeneratedSerializer<Visibility>  {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.ad.data.model.BadgeData.Visibility",
        this,
        3
    ).apply {
        addElement("key", false)
        addElement("label", false)
        addElement("opt", false)
    }

    /**
     * The order mirrors the descriptor, so index 2 must hold the list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer,
            Visibility.serializers[2] // List<Opt>
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Visibility {
        val dec = decoder.beginStructure(descriptor)
        val typeParamsSerializers = Visibility.serializers

        val key: String
        val label: String
        val opt: List<Opt>

        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            key = dec.decodeStringElement(descriptor, 0)
            label = dec.decodeStringElement(descriptor, 1)
            // Here the serializer is passed without a cast, so the decoded result is cast
            // afterwards.
            opt = dec.decodeSerializableElement(descriptor, 2, typeParamsSerializers[2]) as List<Opt>
        } else {
            var key2 = ""
            var label2 = ""
            // Starts as an empty list so that a Visibility can still be built when the loop
            // assigns nothing; it is also handed to the decoder as the previous value when opt is
            // read.
            var opt2: List<Opt> = emptyList()

            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> key2 = dec.decodeStringElement(descriptor, 0)
                    1 -> label2 = dec.decodeStringElement(descriptor, 1)
                    // Passing opt2 lets the decoder see an earlier value if opt appears more than
                    // once.
                    2 -> opt2 = dec.decodeSerializableElement(descriptor, 2, typeParamsSerializers[2] as KSerializer<List<Opt>>, opt2)
                    else -> throw UnknownFieldException(index)
                }
            }

            key = key2
            label = label2
            opt = opt2
        }

        dec.endStructure(descriptor)
        return Visibility(key, label, opt)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Visibility) {
        val enc = encoder.beginStructure(descriptor)
        val typeParamsSerializers = Visibility.serializers

        enc.encodeStringElement(descriptor, 0, value.key)
        enc.encodeStringElement(descriptor, 1, value.label)
        // All three elements are written every time, since none is marked optional in the
        // descriptor.
        enc.encodeSerializableElement(descriptor, 2, typeParamsSerializers[2] as KSerializer<List<Opt>>, value.opt)

        enc.endStructure(descriptor)
    }
}

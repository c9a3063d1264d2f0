/*
 * Converts TelreTroSettings to and from a structure with one optional element,
 * "maxReductionPercentages", a map from String keys to Int values. deserialize reads the map if it
 * is present, records in a one-bit mask whether it was found and passes both, with a trailing
 * null, to the class constructor. serialize runs the class's writeSelf between beginStructure and
 * endStructure on this descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.flags

import it.mivenia.android.flags.TelreTroSettings
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Generated [GeneratedSerializer] for [TelreTroSettings] */
public object TelreTroSettingsSerializer :
    GeneratedSerializer<TelreTroSettings> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("it.mivenia.android.flags.TelreTroSettings",
            this, 1)
            .apply {
                this.addElement("maxReductionPercentages", true)
            }

    /**
     * The single child serializer is the one the class declares for its map element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(TelreTroSettings.getChildSerializers()[0])

    override fun deserialize(decoder: Decoder): TelreTroSettings {
        val descriptor = this.descriptor
        val serialDecoder = decoder.beginStructure(descriptor)
        val childSerializers = TelreTroSettings.getChildSerializers()
        // Bit mask of the elements that were read
        var seen = 1

        // Stays null unless the element is decoded.
        var maxReductionPercentages: Map<String, Int>? = null

        // The mask starts at 1, so on sequential input, where the element is read directly, it is
        // counted as present without setting the bit again.
        if (serialDecoder.decodeSequentially()) {
            maxReductionPercentages = serialDecoder.decodeSerializableElement(descriptor,
                0,
                childSerializers[0] as DeserializationStrategy<*>,
                null) as Map<String, Int>?
        } else {
            var decoding = true
            // On keyed input the mask is reset to 0 first, so input that never names the element
            // reaches the constructor with seen = 0 and a null map.
            seen = 0
            while (decoding) {
                when (val idx = serialDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        // The map read so far is passed as the previous value, so a repeated key
                        // gives the earlier map to the decoder.
                        maxReductionPercentages = serialDecoder.decodeSerializableElement(descriptor,
                            0,
                            childSerializers[0] as DeserializationStrategy<*>,
                            maxReductionPercentages) as Map<String, Int>?
                        seen = 1
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        serialDecoder.endStructure(descriptor)
        // Only bit 0 is used here, so seen is always either 0 or 1.
        return TelreTroSettings(seen, maxReductionPercentages, null)
    }

    override fun serialize(encoder: Encoder, value: TelreTroSettings) {
        val descriptor = this.descriptor
        val serialEncoder = encoder.beginStructure(descriptor)
        TelreTroSettings.writeSelf(value, serialEncoder, descriptor)
        serialEncoder.endStructure(descriptor)
    }
}

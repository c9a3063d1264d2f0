/*
 * Converts SegmentAnalyticsSettings to and from a structure of two required Int elements,
 * "flushAt" and "flushInterval". deserialize fills both values and a bit mask of the elements it
 * actually read, then hands them with a trailing null to the class constructor. serialize brackets
 * the class's writeSelf between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.flags

import it.mivenia.android.flags.SegmentAnalyticsSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Generated [GeneratedSerializer] for [SegmentAnalyticsSettings] */
public object SegmentAnalyticsSettingsSerializer :
    GeneratedSerializer<SegmentAnalyticsSettings> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("it.mivenia.android.flags.SegmentAnalyticsSettings",
            this, 2)
            .apply {
                // false marks the element required rather than optional.
                this.addElement("flushAt", false)
                this.addElement("flushInterval", false)
            }

    /**
     * Both entries are the built-in Int serializer, listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): SegmentAnalyticsSettings {
        val descriptor = this.descriptor
        val serialDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var seen = 0

        var flushAt = 0
        var flushInterval = 0

        // Sequential input supplies every element in index order, so both Ints are read in turn
        // and both mask bits are set at once.
        if (serialDecoder.decodeSequentially()) {
            flushAt = serialDecoder.decodeIntElement(descriptor, 0)
            flushInterval = serialDecoder.decodeIntElement(descriptor, 1)
            seen = 0b11
        } else {
            var decoding = true
            while (decoding) {
                // Keyed input may skip an element; reading only flushAt leaves seen = 0b01 and
                // flushInterval at its initial 0.
                when (val idx = serialDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        flushAt = serialDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 0b1
                    }
                    1 -> {
                        flushInterval = serialDecoder.decodeIntElement(descriptor, 1)
                        seen = seen or 0b10
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        serialDecoder.endStructure(descriptor)
        // The mask lets the constructor tell a missing element from one read as 0.
        return SegmentAnalyticsSettings(seen, flushAt, flushInterval, null)
    }

    override fun serialize(encoder: Encoder, value: SegmentAnalyticsSettings) {
        val descriptor = this.descriptor
        val serialEncoder = encoder.beginStructure(descriptor)
        SegmentAnalyticsSettings.writeSelf(value, serialEncoder, descriptor)
        serialEncoder.endStructure(descriptor)
    }
}

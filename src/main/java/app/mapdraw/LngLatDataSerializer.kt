/*
 * Serializes LatLngPoint as a two-field structure, longitude at index 0 and latitude at index 1,
 * both as doubles. Decoding accepts either in-order or keyed input and records which fields
 * arrived in a bit mask handed to LatLngPoint together with the values; encoding always writes
 * both. The visibility suppression lets it implement the internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapdraw

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LngLatDataSerializer : GeneratedSerializer<LatLngPoint> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.mapdraw.renlefen.models.LngLatData",
        this,
        2
    ).apply {
        // Both elements are marked non-optional, and their order fixes the indices used below.
        addElement("longitude", false)
        addElement("latitude", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), Double.serializer())

    override fun deserialize(decoder: Decoder): LatLngPoint {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the fields that were decoded
        var seen = 0
        var _longitude = 0.0
        var _latitude = 0.0
        // Sequential mode reads both fields in index order without keys, so the mask is set to 3,
        // both bits.
        if (composite.decodeSequentially()) {
            _longitude = composite.decodeDoubleElement(descriptor, 0)
            _latitude = composite.decodeDoubleElement(descriptor, 1)
            seen = 3
        } else {
            var loop = true
            while (loop) {
                // Keyed mode: a missing field keeps 0.0 with its bit clear (latitude only gives
                // mask 2), a repeated one overwrites the earlier value, and an unknown index
                // throws.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        _longitude = composite.decodeDoubleElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        _latitude = composite.decodeDoubleElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return LatLngPoint(_longitude, _latitude, seen)
    }

    override fun serialize(encoder: Encoder, value: LatLngPoint) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeDoubleElement(descriptor, 0, value.longitude)
        composite.encodeDoubleElement(descriptor, 1, value.latitude)
        composite.endStructure(descriptor)
    }
}

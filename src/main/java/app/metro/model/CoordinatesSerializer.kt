/*
 * Serializes Coordinates as two doubles, latitude and longitude, through a two-element descriptor.
 * Decoding reads them by index and passes a bitmask of the fields actually seen as the third
 * Coordinates argument; encoding always writes both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.metro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CoordinatesSerializer : GeneratedSerializer<Coordinates> {

    /**
     * Names and indices must match the element indices used in deserialize and serialize below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("it.mivenia.android.geo.metro.data.api.model.Coordinates", this, 2)
            .apply {
                addElement("latitude", false)
                addElement("longitude", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Double.serializer(), Double.serializer())

    override fun deserialize(decoder: Decoder): Coordinates {
        // Absent fields keep 0.0; only the mask shows that they were missing.
        var latitude = 0.0
        var longitude = 0.0
        val dec = decoder.beginStructure(descriptor)
        // 読み取った要素のビットマスク
        var idx = 0
        // Sequential decoding yields both elements in order, so the mask is set to 0x3 outright.
        if (dec.decodeSequentially()) {
            latitude = dec.decodeDoubleElement(descriptor, 0)
            longitude = dec.decodeDoubleElement(descriptor, 1)
            idx = 0x3
        } else {
            // Otherwise elements come in any order until -1; index 0 sets bit 0x1 and index 1 sets
            // 0x2. For example, input with only longitude gives latitude 0.0 and mask 0x2.
            loop@while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        latitude = dec.decodeDoubleElement(descriptor, 0)
                        idx = idx or 0x1
                    }
                    1 -> {
                        longitude = dec.decodeDoubleElement(descriptor, 1)
                        idx = idx or 0x2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Must follow all reads so the decoder can close the object.
        dec.endStructure(descriptor)
        return Coordinates(latitude, longitude, idx)
    }

    override fun serialize(encoder: Encoder, value: Coordinates) {
        val output = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.latitude)
        output.encodeDoubleElement(descriptor, 1, value.longitude)
        output.endStructure(descriptor)
    }
}

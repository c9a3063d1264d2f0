/*
 * A kotlinx.serialization serializer for PropertyValuationsCountResponse, which has one required
 * Int element, "count". Decoding either reads element 0 straight through or loops over element
 * indices, recording presence in a bitmask that goes with the value to the response constructor.
 * Encoding writes only count. The file-level suppression lets this code use internal serialization
 * types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valuation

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
object PropertyValuationsCountResponseSerializer : GeneratedSerializer<PropertyValuationsCountResponse> {
    /**
     * The descriptor declares exactly one element, and the false argument marks it as not
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.property.valuation.data.api.model.PropertyValuationsCountResponse", this, 1).apply {
        addElement("count", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): PropertyValuationsCountResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bitmask of the elements that were read
        var seen = 1
        var count: Int
        // The decoder says true only when it supplies elements in declared order, so index 0 is
        // read without a lookup.
        if (dec.decodeSequentially()) {
            count = dec.decodeIntElement(descriptor, 0)
        } else {
            var readNext = true
            count = 0
            seen = 0
            // -1 is the decoder's end-of-structure signal; any index other than 0 is rejected with
            // UnknownFieldException.
            while (readNext) {
                val decodeElementIndex = dec.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> readNext = false
                    0 -> {
                        count = dec.decodeIntElement(descriptor, 0)
                        seen = 1
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // Closes the structure so the decoder consumes its end before the caller continues.
        dec.endStructure(descriptor)
        // If the input holds no "count", both seen and count stay 0 and are passed on as-is.
        return PropertyValuationsCountResponse(seen, count)
    }

    override fun serialize(encoder: Encoder, value: PropertyValuationsCountResponse) {
        val enc = encoder.beginStructure(descriptor)
        // Count is always written, including 0.
        enc.encodeIntElement(descriptor, 0, value.count)
        enc.endStructure(descriptor)
    }
}

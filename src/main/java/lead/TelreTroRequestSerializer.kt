/*
 * Converts TelreTroRequest to and from kotlinx.serialization formats as an object with a single
 * required Long element, price. deserialize reads it in sequential or indexed mode, sets bit 0x1
 * of a mask when found, and passes the mask and price to the constructor; serialize always writes
 * price.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lead

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TelreTroRequestSerializer : GeneratedSerializer<TelreTroRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.ad.data.model.lead.TelreTroRequest",
        this,
        1
    )
        .apply {
            // price is required; if input lacks it, price stays 0 and the mask stays 0.
            addElement("price", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): TelreTroRequest {
        var bit0 = 0
        var price = 0L
        val dec = decoder.beginStructure(descriptor)
        // Sequential formats give the single element directly, making the mask 1.
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            price = dec.decodeLongElement(descriptor, 0)
            bit0 = bit0 or 0x1
        } else {
            var _done = false
            loop@ while (!_done) {
                val _peek = dec.decodeElementIndex(descriptor)
                when (_peek) {
                    0 -> {
                        price = dec.decodeLongElement(descriptor, 0)
                        bit0 = bit0 or 0x1
                    }
                    // The loop ends at DECODE_DONE; any index other than 0 throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> _done = true
                    else -> throw UnknownFieldException(_peek)
                }
            }
        }
        dec.endStructure(descriptor)
        return TelreTroRequest(
            bit0,
            price
        )
    }

    override fun serialize(encoder: Encoder, obj: TelreTroRequest) {
        val output = encoder.beginStructure(descriptor)
        // price is written even when 0, since it is not optional.
        output.encodeLongElement(descriptor, 0, obj.price)
        output.endStructure(descriptor)
    }
}

/*
 * Serializer for AdResultsCountResponse, which holds one optional integer, count. The descriptor,
 * childSerializers and both decode paths use the same element index, 0. Zero acts as the default:
 * decoding yields 0 when count is absent, and serialize leaves 0 out unless the format asks for
 * defaults.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AdResultsCountResponseSerializer: GeneratedSerializer<AdResultsCountResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.ad.data.model.AdResultsCountResponse",
        this,
        1
    ).apply {
        // Marked optional, so input without count is accepted and keeps the initial value of 0.
        addElement("count", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): AdResultsCountResponse {
        val dec = decoder.beginStructure(descriptor)
        var count = 0

        // When the format reports sequential decoding, elements arrive in declared order, so index
        // 0 is read directly without asking for an index.
        if (dec.decodeSequentially()) {
            count = dec.decodeIntElement(descriptor, 0)
        } else {
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> count = dec.decodeIntElement(descriptor, 0)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        dec.endStructure(descriptor)
        return AdResultsCountResponse(
            count = count
        )
    }

    override fun serialize(encoder: Encoder, value: AdResultsCountResponse) {
        val enc = encoder.beginStructure(descriptor)
        // Skipping 0 keeps the round trip exact: with defaults off, count 0 is written as an empty
        // object, and decoding that object gives 0 back.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.count != 0) {
            enc.encodeIntElement(descriptor, 0, value.count)
        }
        enc.endStructure(descriptor)
    }

}

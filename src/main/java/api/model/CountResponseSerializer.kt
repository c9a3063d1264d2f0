/*
 * Converts a [CountResponse] to and from a one-element structure whose only element, "count" at
 * index 0, is an int. deserialize either reads that element directly when the decoder reports
 * sequential order or loops over element indices, while serialize writes value.count at the same
 * index; childSerializers supplies IntSerializer for that element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [CountResponse] and its single `count` field.
 */
object CountResponseSerializer : GeneratedSerializer<CountResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("it.mivenia.android.core.models.data.CountResponse", this, 1)
            .apply { addElement("count", false) }

    override fun deserialize(decoder: Decoder): CountResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        // i ends as 1 when a count element was read and stays 0 when none was, and is passed as
        // the first constructor argument beside count.
        var count: Int
        var i = 0
        if (composite.decodeSequentially()) {
            count = composite.decodeIntElement(descriptor, index = 0)
            i = 1
        } else {
            count = 0 // Default value if missing
            var continueLoop = true
            while (continueLoop) {
                // Index 0 is the only known element, so a repeated count keeps the last value read
                // and any other index throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        count = composite.decodeIntElement(descriptor, index = 0)
                        i = 1
                    }
                    CompositeDecoder.DECODE_DONE -> continueLoop = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // endStructure follows the last read in both decoding paths, including when the loop met
        // DECODE_DONE without seeing any element.
        composite.endStructure(descriptor)
        return CountResponse(i, count)
    }

    override fun serialize(encoder: Encoder, value: CountResponse) {
        val composite = encoder.beginStructure(descriptor)
        // index = 0
        composite.encodeIntElement(descriptor, 0, value.count)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        IntSerializer
    )
}

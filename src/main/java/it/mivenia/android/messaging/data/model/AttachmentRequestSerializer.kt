/*
 * Reads and writes AttachmentRequest as a structure with a nested Meta object at index 0 and a
 * string payload at index 1. The nested element is decoded by AttachmentRequestMetaSerializer, so
 * Meta's own descriptor and optional flags apply inside it. deserialize records which of the two
 * elements appeared in a bit mask and passes it with the values to the AttachmentRequest
 * constructor, while serialize hands writing to AttachmentRequest.write$Self.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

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
object AttachmentRequestSerializer : GeneratedSerializer<AttachmentRequest> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "it.mivenia.android.messaging.data.model.AttachmentRequest",
            this,
            2
        ).apply {
            // Both elements are marked required; this order puts meta at index 0 and payload at
            // index 1.
            addElement("meta", false)
            addElement("payload", false)
        }

    override fun deserialize(decoder: Decoder): AttachmentRequest {
        var tmpMeta: AttachmentRequest.Meta? = null
        var tmpPayload: String? = null
        // Bit n is set once element n has been read
        var bitMask0: Int
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            // AttachmentRequestMetaSerializer decodes the nested Meta, opening and closing its own
            // inner structure inside this one.
            tmpMeta = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = AttachmentRequestMetaSerializer,
                previousValue = null
            )
            tmpPayload = compositeDecoder.decodeStringElement(descriptor, 1)
            // 3 is 0b11, meaning both elements were read.
            bitMask0 = 3
        } else {
            bitMask0 = 0
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        // Passing tmpMeta as previousValue gives the format the earlier Meta if
                        // the element repeats; the result replaces tmpMeta either way.
                        tmpMeta = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = AttachmentRequestMetaSerializer,
                            previousValue = tmpMeta
                        )
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        tmpPayload = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 2
                    }
                    -1 -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // tmpMeta and tmpPayload may still be null here if their element was absent, and the mask
        // records which ones were read; for example, payload alone gives 2.
        return AttachmentRequest(bitMask0, tmpMeta, tmpPayload, null)
    }

    override fun serialize(encoder: Encoder, value: AttachmentRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        AttachmentRequest.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The order matches the descriptor: the Meta serializer for index 0 and a String serializer
     * for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AttachmentRequestMetaSerializer,
            String.serializer()
        )
    }
}

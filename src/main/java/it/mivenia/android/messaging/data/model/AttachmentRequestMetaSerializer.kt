/*
 * Reads and writes AttachmentRequest.Meta as a structure of four string elements. Indices come
 * from the order of the addElement calls, and both the sequential and the index-driven read paths
 * use those same indices and bit positions. The decoded values and a mask of seen elements go to
 * the Meta constructor, while writing goes through Meta.write$Self.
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
object AttachmentRequestMetaSerializer : GeneratedSerializer<AttachmentRequest.Meta> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "it.mivenia.android.messaging.data.model.AttachmentRequest.Meta",
            this,
            4
        ).apply {
            // Index 0, and the only element flagged optional, so input may leave it out;
            // content_type, filename and size at indices 1 to 3 are marked required.
            addElement(
                "content_transfer_encoding",
                true
            )
            addElement("content_type", false)
            addElement("filename", false)
            addElement("size", false)
        }

    /**
     * Each value is read with decodeStringElement, so any element present in the input must hold a
     * string. An absent element leaves its local null and its bit clear; for example, input with
     * only content_type and filename gives a mask of 2 + 4 = 6.
     */
    override fun deserialize(decoder: Decoder): AttachmentRequest.Meta {
        var tmpContent_transfer_encoding: String? = null
        var tmpContent_type: String? = null
        var tmpFilename: String? = null
        var tmpSize: String? = null
        // Bit n is set once element n has been read
        var bitMask0: Int
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            tmpContent_transfer_encoding = compositeDecoder.decodeStringElement(descriptor, 0)
            tmpContent_type = compositeDecoder.decodeStringElement(descriptor, 1)
            tmpFilename = compositeDecoder.decodeStringElement(descriptor, 2)
            tmpSize = compositeDecoder.decodeStringElement(descriptor, 3)
            // 15 is 0b1111, all four bits, because the in-order path reads every element.
            bitMask0 = 15
        } else {
            bitMask0 = 0
            // Loops until decodeElementIndex returns -1. Indices above 3 throw
            // UnknownFieldException, and a repeated element replaces the earlier value.
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        tmpContent_transfer_encoding = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        tmpContent_type = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        tmpFilename = compositeDecoder.decodeStringElement(descriptor, 2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        tmpSize = compositeDecoder.decodeStringElement(descriptor, 3)
                        bitMask0 = bitMask0 or 8
                    }
                    -1 -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened above and must come after the last element read.
        compositeDecoder.endStructure(descriptor)
        return AttachmentRequest.Meta(
            bitMask0,
            tmpContent_transfer_encoding,
            tmpContent_type,
            tmpFilename,
            tmpSize,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: AttachmentRequest.Meta) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        AttachmentRequest.Meta.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Entry n serves element n; all four are non-null strings, matching the decodeStringElement
     * calls in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer
        )
    }
}

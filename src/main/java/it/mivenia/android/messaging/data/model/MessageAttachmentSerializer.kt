/*
 * Converts MessageAttachment to and from any kotlinx.serialization format as a six-element
 * structure: id, filename, url, mimeType, and nested message and thread references. The descriptor
 * fixes the element names and indices, and childSerializers lists one serializer per index in the
 * same order. deserialize reads the elements either in fixed order or by index, and records each
 * one in a bit mask. The mask and the values read go to the MessageAttachment constructor, while
 * encoding places MessageAttachment.write between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MessageAttachmentSerializer : GeneratedSerializer<MessageAttachment> {
    /**
     * The count 6 must equal the number of addElement calls. Each call's position becomes the
     * element index used in deserialize, and false marks the element as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.MessageAttachment", this, 6).apply {
        addElement("id", false)
        addElement("filename", false)
        addElement("url", false)
        addElement("mimeType", false)
        addElement("message", false)
        addElement("thread", false)
    }

    /**
     * Entry i is the serializer for element i of the descriptor, so reordering one list without
     * the other breaks decoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            MessageRefSerializer,
            ThreadRefSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): MessageAttachment {
        val c = decoder.beginStructure(descriptor)
        // Bit mask of the elements read; the constructor checks it for missing fields
        var seen = 0
        var id = 0L
        var filename: String? = null
        var url: String? = null
        var mimeType: String? = null
        var message: MessageRef? = null
        var thread: ThreadRef? = null
        // When the format says elements arrive in declaration order and all are present, each is
        // read by fixed index and the mask is set to 63, the six low bits.
        if (c.decodeSequentially()) {
            id = c.decodeLongElement(descriptor, 0)
            filename = c.decodeStringElement(descriptor, 1)
            url = c.decodeStringElement(descriptor, 2)
            mimeType = c.decodeStringElement(descriptor, 3)
            message = c.decodeSerializableElement(descriptor, 4, MessageRefSerializer, null)
            thread = c.decodeSerializableElement(descriptor, 5, ThreadRefSerializer, null)
            seen = 63
        } else {
            while(true) {
                // Element i sets bit 1 shl i. A key repeated in the input overwrites the earlier
                // value and leaves its bit set.
                val index = c.decodeElementIndex(descriptor)
                when(index) {
                    0 -> { id = c.decodeLongElement(descriptor, 0); seen = seen or 1 }
                    1 -> { filename = c.decodeStringElement(descriptor, 1); seen = seen or 2 }
                    2 -> { url = c.decodeStringElement(descriptor, 2); seen = seen or 4 }
                    3 -> { mimeType = c.decodeStringElement(descriptor, 3); seen = seen or 8 }
                    // The value already read is passed as the previous value for a repeated key.
                    // The sequential path passes null because each element is read once there.
                    4 -> { message = c.decodeSerializableElement(descriptor, 4, MessageRefSerializer, message); seen = seen or 0x10 }
                    5 -> { thread = c.decodeSerializableElement(descriptor, 5, ThreadRefSerializer, thread); seen = seen or 0x20 }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the last element read and come before the object is built.
        c.endStructure(descriptor)
        return MessageAttachment(seen, id, filename, url, mimeType, message, thread, null)
    }

    override fun serialize(encoder: Encoder, value: MessageAttachment) {
        val c = encoder.beginStructure(descriptor)
        MessageAttachment.write(value, c, descriptor)
        c.endStructure(descriptor)
    }
}

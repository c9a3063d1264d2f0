/*
 * Converts Message to and from a kotlinx.serialization structure of eight elements. Five of them
 * are required: id, author, createdAt, status and attachments. Three are optional: textPlain,
 * textHtml and data. Longs and strings are read with the primitive element calls. The serializers
 * for status and attachments come from Message.childSerializers(), and data nests DataSerializer.
 * Decoding builds a presence mask alongside the values and passes both to the Message constructor.
 * Encoding delegates to Message.writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MessageSerializer : GeneratedSerializer<Message> {
    /**
     * A false flag means the element is required. The order of these calls assigns indices 0 to 7,
     * which must line up with the positions in childSerializers and the cases in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.Message", this, 8).apply {
        addElement("id", false)
        addElement("author", false)
        addElement("textPlain", true)
        addElement("textHtml", true)
        addElement("createdAt", false)
        addElement("status", false)
        addElement("attachments", false)
        addElement("data", true)
    }

    /**
     * Positions 5 and 6 reuse entries from Message.childSerializers(), so the status and
     * attachments serializers are defined in one place.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Long.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer(),
        Message.childSerializers()[5],
        Message.childSerializers()[6],
        DataSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): Message {
        // Fetched once so that both decoding branches can index into the same array. Entries 5 and
        // 6 are cast unchecked to the types the fields expect.
        val childSerializers = Message.childSerializers()
        val dec = decoder.beginStructure(descriptor)
        // The two Long fields start at 0L, and that value stays when their elements never appear.
        // A zero id or createdAt alone cannot show absence; only bits 1 and 0x10 of seen can.
        var id = 0L
        var author: String? = null
        var textPlain: String? = null
        var textHtml: String? = null
        var createdAt = 0L
        var status: MessageStatus? = null
        var attachments: List<Any?>? = null
        var data: Data? = null
        // one bit per element that was read
        var seen = 0
        var index: Int
        // Ordered formats read all eight elements in index order, and the mask becomes 255 (0xFF,
        // every bit set).
        if (dec.decodeSequentially()) {
            id = dec.decodeLongElement(descriptor, 0)
            author = dec.decodeStringElement(this.descriptor, 1)
            textPlain = dec.decodeNullableSerializableElement<String>(this.descriptor, 2, String.serializer(), textPlain)
            textHtml = dec.decodeNullableSerializableElement<String>(this.descriptor, 3, String.serializer(), textHtml)
            createdAt = dec.decodeLongElement(descriptor, 4)
            status = dec.decodeSerializableElement<MessageStatus>(this.descriptor, 5, childSerializers[5] as KSerializer<MessageStatus>, status)
            attachments = dec.decodeSerializableElement<List<Any?>>(this.descriptor, 6, childSerializers[6] as KSerializer<List<Any?>>, attachments)
            data = dec.decodeNullableSerializableElement<Data>(this.descriptor, 7, DataSerializer, data)
            seen = 255
        } else {
            var decoding = true
            while (decoding) {
                // Each case sets bit 1 shl index. For example, input with only id, author and
                // createdAt leaves seen = 1 or 2 or 0x10 = 0x13. Required elements that are
                // missing are not rejected in this loop. Indices outside 0 to 7, other than -1,
                // throw UnknownFieldException.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        id = dec.decodeLongElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        author = dec.decodeStringElement(this.descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        textPlain = dec.decodeNullableSerializableElement<String>(this.descriptor, 2, String.serializer(), textPlain)
                        seen = seen or 4
                    }
                    3 -> {
                        textHtml = dec.decodeNullableSerializableElement<String>(this.descriptor, 3, String.serializer(), textHtml)
                        seen = seen or 8
                    }
                    4 -> {
                        createdAt = dec.decodeLongElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        status = dec.decodeSerializableElement<MessageStatus>(this.descriptor, 5, childSerializers[5] as KSerializer<MessageStatus>, status)
                        seen = seen or 0x20
                    }
                    6 -> {
                        attachments = dec.decodeSerializableElement<List<Any?>>(this.descriptor, 6, childSerializers[6] as KSerializer<List<Any?>>, attachments)
                        seen = seen or 0x40
                    }
                    7 -> {
                        data = dec.decodeNullableSerializableElement<Data>(this.descriptor, 7, DataSerializer, data)
                        seen = seen or 0x80
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // The mask comes first, then the eight values in descriptor order, then a trailing null.
        return Message(seen, id, author, textPlain, textHtml, createdAt, status, attachments, data, null)
    }

    override fun serialize(encoder: Encoder, value: Message) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Message.writeSelf writes the elements between the surrounding beginStructure and
        // endStructure calls.
        Message.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}

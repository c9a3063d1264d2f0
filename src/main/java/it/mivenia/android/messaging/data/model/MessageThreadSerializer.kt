/*
 * Converts MessageThread to and from any kotlinx.serialization format as a ten-element structure:
 * scalar fields, a status, two lists, an optional ad and an optional phone. The list serializers
 * come from MessageThread.getChildSerializers(), so their indices 4 and 5 line up with the
 * descriptor's element indices in both childSerializers and deserialize. deserialize fills local
 * variables and a ten-bit mask, then hands them to the MessageThread constructor. serialize leaves
 * field output to MessageThread.writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MessageThreadSerializer : GeneratedSerializer<MessageThread> {
    /**
     * Only ad and phone are added with true, which marks them optional. The other eight elements
     * must appear in the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.MessageThread", this, 10).apply {
        addElement("id", false)
        addElement("createdAt", false)
        addElement("updatedAt", false)
        addElement("status", false)
        addElement("participants", false)
        addElement("messages", false)
        addElement("ad", true)
        addElement("unread", false)
        addElement("total", false)
        addElement("phone", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val c = MessageThread.getChildSerializers()
        // The nullable wrappers at indices 6 and 9 describe ad and phone. The matching decode
        // calls take the non-null serializers, because decodeNullableSerializableElement handles
        // the null value itself.
        return arrayOf(
            String.serializer(),
            Long.serializer(),
            Long.serializer(),
            MessageThreadStatusSerializer,
            c[4],
            c[5],
            AdInfoSerializer.nullable,
            Int.serializer(),
            Int.serializer(),
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): MessageThread {
        val c = decoder.beginStructure(descriptor)
        // Fetched once, so both decoding paths use the same list serializers for indices 4 and 5.
        val cs = MessageThread.getChildSerializers()
        // Bit mask of the elements read; the constructor checks it for missing fields and applies defaults
        var seen = 0
        var id: String? = null
        var createdAt = 0L
        var updatedAt = 0L
        var status: MessageThreadStatus? = null
        var participants: List<MessageThreadParticipant>? = null
        var messages: List<Message>? = null
        var ad: AdInfo? = null
        var unread = 0
        var total = 0
        var phone: String? = null
        // In sequential mode all ten elements are read in order and the mask becomes 1023, bits 0
        // through 9.
        if (c.decodeSequentially()) {
            id = c.decodeStringElement(descriptor, 0)
            createdAt = c.decodeLongElement(descriptor, 1)
            updatedAt = c.decodeLongElement(descriptor, 2)
            status = c.decodeSerializableElement(descriptor, 3, MessageThreadStatusSerializer, null)
            participants = c.decodeSerializableElement(descriptor, 4, cs[4], null) as List<MessageThreadParticipant>
            messages = c.decodeSerializableElement(descriptor, 5, cs[5], null) as List<Message>
            ad = c.decodeNullableSerializableElement(descriptor, 6, AdInfoSerializer, null)
            unread = c.decodeIntElement(descriptor, 7)
            total = c.decodeIntElement(descriptor, 8)
            phone = c.decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
            seen = 1023
        } else {
            while(true) {
                // Each element sets bit 1 shl index. Example: input with every element except ad
                // and phone gives 1023 - 0x40 - 0x200 = 447. Those two clear bits are where the
                // constructor supplies defaults.
                when(val index = c.decodeElementIndex(descriptor)) {
                    0 -> { id = c.decodeStringElement(descriptor, 0); seen = seen or 1 }
                    1 -> { createdAt = c.decodeLongElement(descriptor, 1); seen = seen or 2 }
                    2 -> { updatedAt = c.decodeLongElement(descriptor, 2); seen = seen or 4 }
                    3 -> { status = c.decodeSerializableElement(descriptor, 3, MessageThreadStatusSerializer, status); seen = seen or 8 }
                    4 -> { participants = c.decodeSerializableElement(descriptor, 4, cs[4], participants) as List<MessageThreadParticipant>; seen = seen or 0x10 }
                    5 -> { messages = c.decodeSerializableElement(descriptor, 5, cs[5], messages) as List<Message>; seen = seen or 0x20 }
                    // ad and phone accept an explicit null in the input, and a null sets their bit
                    // just as a non-null value does.
                    6 -> { ad = c.decodeNullableSerializableElement(descriptor, 6, AdInfoSerializer, ad); seen = seen or 0x40 }
                    7 -> { unread = c.decodeIntElement(descriptor, 7); seen = seen or 0x80 }
                    8 -> { total = c.decodeIntElement(descriptor, 8); seen = seen or 0x100 }
                    9 -> { phone = c.decodeNullableSerializableElement(descriptor, 9, String.serializer(), phone); seen = seen or 0x200 }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        c.endStructure(descriptor)
        return MessageThread(seen, id, createdAt, updatedAt, status, participants, messages, ad, unread, total, phone, null)
    }

    override fun serialize(encoder: Encoder, value: MessageThread) {
        val c = encoder.beginStructure(descriptor)
        MessageThread.writeSelf(value, c, descriptor)
        c.endStructure(descriptor)
    }
}

/*
 * Converts MessageRef, a structure holding one Long id, to and from any kotlinx.serialization
 * format. deserialize tracks in a one-bit mask whether id was read and passes that mask to the
 * MessageRef constructor, while serialize leaves field output to MessageRef.write.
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

object MessageRefSerializer : GeneratedSerializer<MessageRef> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.MessageRef", this, 1).apply {
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): MessageRef {
        val c = decoder.beginStructure(descriptor)
        // Bit mask of the elements read; the constructor checks it for missing fields
        var seen = 1
        var id = 0L
        // The mask starts at 1 because the sequential path always reads id. The other path resets
        // it to 0, so a payload without id leaves the bit clear for the constructor to detect.
        if (c.decodeSequentially()) {
            id = c.decodeLongElement(descriptor, 0)
        } else {
            seen = 0
            while(true) {
                val index = c.decodeElementIndex(descriptor)
                when(index) {
                    // Plain assignment is enough with a single element: a repeated id still yields
                    // mask 1 and keeps the last value read.
                    0 -> { id = c.decodeLongElement(descriptor, 0); seen = 1 }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        c.endStructure(descriptor)
        return MessageRef(seen, id, null)
    }

    override fun serialize(encoder: Encoder, value: MessageRef) {
        val c = encoder.beginStructure(descriptor)
        MessageRef.write(value, c, descriptor)
        c.endStructure(descriptor)
    }
}

/*
 * Converts SendMessageThread to and from kotlinx.serialization formats as a three-element
 * structure: a String id and two Long values, createdAt and updatedAt. Decoding reads the elements
 * by index into locals, marks each one in a bit mask, and passes the mask and values to
 * SendMessageThread's constructor. Encoding lets the class write its own elements between the
 * start and end of the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SendMessageThreadSerializer : GeneratedSerializer<SendMessageThread> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.SendMessageThread", this, 3).apply {
                addElement("id", false)
                addElement("createdAt", false)
                addElement("updatedAt", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            String.serializer(), Long.serializer(), Long.serializer())

    override fun deserialize(decoder: Decoder): SendMessageThread {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen1: Int = 0
        var local0: String? = null
        // The Long locals start at 0 rather than null, so an absent timestamp shows only as a
        // clear bit. For example, input with only id and createdAt gives seen1 0x3, while local2
        // stays 0.
        var local1: Long = 0L
        var local2: Long = 0L
        // Sequential mode reads all three elements in order, leaving seen1 at 0x7.
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            local0 = dec.decodeStringElement(descriptor, 0)
            seen1 = seen1 or 0x1
            local1 = dec.decodeLongElement(descriptor, 1)
            seen1 = seen1 or 0x2
            local2 = dec.decodeLongElement(descriptor, 2)
            seen1 = seen1 or 0x4

        } else {
            var input = true
            while (input) {
                // Indices arrive in input order, so createdAt may come before id.
                val index: Int = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        input = false
                    }

                    0 -> {
                        local0 = dec.decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 0x1
                    }

                    1 -> {
                        local1 = dec.decodeLongElement(descriptor, 1)
                        seen1 = seen1 or 0x2
                    }

                    2 -> {
                        local2 = dec.decodeLongElement(descriptor, 2)
                        seen1 = seen1 or 0x4
                    }

                    else -> {
                        // Any index other than 0 to 2 or DECODE_DONE aborts the decode.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Closing the structure before construction lets the decoder consume the object's end.
        dec.endStructure(descriptor)

        // The mask comes first, then id, createdAt and updatedAt, then null for the last
        // parameter.
        return SendMessageThread(
                seen1,
                local0,
                local1,
                local2,
                null
        )
    }

    /**
     * The same descriptor brackets SendMessageThread's `write$Self` call.
     */
    override fun serialize(encoder: Encoder, `value`: SendMessageThread) {
        val desc: SerialDescriptor = descriptor;
        val output: CompositeEncoder = encoder.beginStructure(descriptor);
        SendMessageThread.`write$Self`(value, output, desc);
        output.endStructure(descriptor);
    }
}

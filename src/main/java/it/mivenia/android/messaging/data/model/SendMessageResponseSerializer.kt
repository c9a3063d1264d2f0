/*
 * Converts SendMessageResponse to and from kotlinx.serialization formats as a two-element
 * structure: a message and a thread, each handled by its own nested serializer. Decoding collects
 * both values plus a mask of which arrived and passes them to SendMessageResponse's constructor.
 * Encoding places the class's own element writer between the start and end of the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SendMessageResponseSerializer : GeneratedSerializer<SendMessageResponse> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.SendMessageResponse", this, 2).apply {
                addElement("message", false)
                addElement("thread", false)
            }

    /**
     * Index 0 uses MessageSerializer and index 1 uses SendMessageThreadSerializer, matching the
     * descriptor. Neither is wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            MessageSerializer, SendMessageThreadSerializer)

    override fun deserialize(decoder: Decoder): SendMessageResponse {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0x1 marks message and bit 0x2 marks thread. A full input gives 0x3, and an input
        // with only message gives 0x1.
        var seen1: Int = 0
        var local0: it.mivenia.android.messaging.data.model.Message? = null
        var local1: it.mivenia.android.messaging.data.model.SendMessageThread? = null
        // Sequential mode reads both nested objects in order, so the mask always ends at 0x3.
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            local0 = dec.decodeSerializableElement<it.mivenia.android.messaging.data.model.Message>(descriptor, 0, MessageSerializer, local0)
            seen1 = seen1 or 0x1
            local1 = dec.decodeSerializableElement<it.mivenia.android.messaging.data.model.SendMessageThread>(descriptor, 1, SendMessageThreadSerializer, local1)
            seen1 = seen1 or 0x2

        } else {
            var input = true
            while (input) {
                // Other formats report indices in input order until DECODE_DONE.
                val index: Int = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        input = false
                    }

                    0 -> {
                        // The whole nested Message object is decoded by MessageSerializer, and a
                        // repeated key replaces the earlier object.
                        local0 = dec.decodeSerializableElement<it.mivenia.android.messaging.data.model.Message>(descriptor, 0, MessageSerializer, local0)
                        seen1 = seen1 or 0x1
                    }

                    1 -> {
                        local1 = dec.decodeSerializableElement<it.mivenia.android.messaging.data.model.SendMessageThread>(descriptor, 1, SendMessageThreadSerializer, local1)
                        seen1 = seen1 or 0x2
                    }

                    else -> {
                        // Any index other than 0, 1 or DECODE_DONE stops decoding.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        dec.endStructure(descriptor)

        // A missing element reaches the constructor as a null local, with its bit clear in the
        // mask that comes first.
        return SendMessageResponse(
                seen1,
                local0,
                local1,
                null
        )
    }

    /**
     * Encoding brackets SendMessageResponse's `write$Self` between begin and end of the same
     * descriptor.
     */
    override fun serialize(encoder: Encoder, `value`: SendMessageResponse) {
        val desc: SerialDescriptor = descriptor;
        val output: CompositeEncoder = encoder.beginStructure(descriptor);
        SendMessageResponse.`write$Self`(value, output, desc);
        output.endStructure(descriptor);
    }
}

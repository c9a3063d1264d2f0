/*
 * Converts ThreadRef to and from kotlinx.serialization formats as a structure with a single
 * required string element, "id". Decoding tracks that element with a one-bit mask, and encoding
 * delegates to ThreadRef's own writer.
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

object ThreadRefSerializer : GeneratedSerializer<ThreadRef> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.ThreadRef", this, 1).apply {
                // This is the only element, at index 0, and its key "id" must appear in the
                // payload.
                addElement("id", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            String.serializer())

    override fun deserialize(decoder: Decoder): ThreadRef {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Only bit 0x1 is used. The mask is 0x1 when id arrived and 0 when the input had none.
        var seen1: Int = 0
        var local0: String? = null
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            local0 = dec.decodeStringElement(descriptor, 0)
            seen1 = seen1 or 0x1

        } else {
            var input = true
            while (input) {
                // The loop ends when the decoder returns DECODE_DONE. A repeated id simply
                // overwrites the earlier one.
                val index: Int = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        input = false
                    }

                    0 -> {
                        local0 = dec.decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 0x1
                    }

                    else -> {
                        // Any index other than 0 and DECODE_DONE throws.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        dec.endStructure(descriptor)

        // The mask and the possibly null id go to ThreadRef's constructor, with null in the last
        // slot.
        return ThreadRef(
                seen1,
                local0,
                null
        )
    }

    /**
     * Encoding brackets ThreadRef's `write$Self` between begin and end of the same descriptor.
     */
    override fun serialize(encoder: Encoder, `value`: ThreadRef) {
        val desc: SerialDescriptor = descriptor;
        val output: CompositeEncoder = encoder.beginStructure(descriptor);
        ThreadRef.`write$Self`(value, output, desc);
        output.endStructure(descriptor);
    }
}

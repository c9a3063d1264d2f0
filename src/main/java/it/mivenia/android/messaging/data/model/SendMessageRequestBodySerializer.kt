/*
 * Converts SendMessageRequestBody to and from a structured format with kotlinx.serialization,
 * using a descriptor of five named elements. Decoding reads the elements either in fixed order or
 * by index. It records which indices arrived in a bit mask and passes that mask, with the raw
 * values, to a SendMessageRequestBody constructor. Encoding opens a structure on the descriptor
 * and leaves element writing to SendMessageRequestBody.writeSelf. Element indices 0 to 4 must
 * agree across the descriptor, childSerializers and both decode paths.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SendMessageRequestBodySerializer : GeneratedSerializer<SendMessageRequestBody> {
    /**
     * The order of the elements fixes each index: from 0, message 1, source 2, thread 3, to 4.
     * Only source is declared optional, so a format may leave it out of the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.messaging.data.model.SendMessageRequestBody",
        this,
        5
    )
        .apply {
            addElement("from", isOptional = false)
            addElement("message", isOptional = false)
            addElement("source", isOptional = true)
            addElement("thread", isOptional = false)
            addElement("to", isOptional = false)
        }

    /**
     * Returned in the same index order as the descriptor. The serializer for "to" is taken from
     * index 4 of SendMessageRequestBody's own childSerializers table.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            UserIdSerializer,
            MessagingContentSerializer,
            String.serializer(),
            ThreadRefSerializer,
            SendMessageRequestBody.childSerializers[4],
        )
    }

    override fun deserialize(decoder: Decoder): SendMessageRequestBody {
        var flags: Int
        var from: UserId?
        var message: MessagingContent?
        var source: String?
        var thread: ThreadRef?
        var to: List<*>?
        from = null
        message = null
        source = null
        thread = null
        to = null
        val beginStructure = decoder.beginStructure(descriptor)
        val kSerializerArr = SendMessageRequestBody.childSerializers
        var i: Int
        // When the decoder reports sequential decoding, all five elements are read in index order
        // without asking for indices, so the mask is set to 31, with every bit from 0 to 4 set.
        if (beginStructure.decodeSequentially()) {
            from = beginStructure.decodeSerializableElement(descriptor, 0, UserIdSerializer, from)
            message = beginStructure.decodeSerializableElement(
                descriptor,
                1,
                MessagingContentSerializer,
                message
            )
            source = beginStructure.decodeStringElement(descriptor, 2)
            thread = beginStructure.decodeSerializableElement(
                descriptor,
                3,
                ThreadRefSerializer,
                thread
            )
            to = beginStructure.decodeSerializableElement(
                descriptor,
                4,
                kSerializerArr[4],
                null
            ) as List<*>?
            flags = 31
        } else {
            var decoding = true
            i = 0
            while (decoding) {
                // An index of -1 means the structure has no more elements. Any index outside 0 to
                // 4 throws UnknownFieldException.
                val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
                flags = when (decodeElementIndex) {
                    -1 -> {
                        decoding = false
                        i
                    }

                    0 -> {
                        from = beginStructure.decodeSerializableElement(
                            descriptor,
                            0,
                            UserIdSerializer,
                            from
                        )
                        // Each branch sets bit 1 shl index. For input holding from, message,
                        // thread and to but no source, the mask ends at 1+2+8+16 = 27.
                        i = i or 1
                        i
                    }

                    1 -> {
                        message = beginStructure.decodeSerializableElement(
                            descriptor,
                            1,
                            MessagingContentSerializer,
                            message
                        )
                        i = i or 2
                        i
                    }

                    2 -> {
                        source = beginStructure.decodeStringElement(descriptor, 2)
                        i = i or 4
                        i
                    }

                    3 -> {
                        thread = beginStructure.decodeSerializableElement(
                            descriptor,
                            3,
                            ThreadRefSerializer,
                            thread
                        )
                        i = i or 8
                        i
                    }

                    4 -> {
                        to = beginStructure.decodeSerializableElement(
                            descriptor,
                            4,
                            kSerializerArr[4],
                            to
                        ) as List<*>?
                        i = i or 16
                        i
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            // The mask, not the nullable locals, records which elements arrived, and it goes to
            // the constructor as its first argument.
            flags = i
        }
        // endStructure has to follow the last element read, so the decoder closes the structure
        // before the object is built.
        beginStructure.endStructure(descriptor)
        return SendMessageRequestBody(
            flags,
            from as UserId?,
            message as MessagingContent?,
            source as String?,
            thread as ThreadRef?,
            to as List<UserId>?,
            null
        )
    }

    /**
     * writeSelf gets the open CompositeEncoder and this same descriptor, so the element indices it
     * writes must match the ones declared above.
     */
    override fun serialize(encoder: Encoder, value: SendMessageRequestBody) {
        encoder.beginStructure(descriptor)
            .apply {
                SendMessageRequestBody.writeSelf(value, this, descriptor)
            }
            .endStructure(descriptor)
    }
}

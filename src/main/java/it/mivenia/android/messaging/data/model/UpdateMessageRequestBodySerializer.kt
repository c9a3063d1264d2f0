/*
 * Reads and writes UpdateMessageRequestBody as a structure of three nested objects: user, message
 * and thread. Each element is handled by its own serializer, listed in descriptor index order:
 * UserIdSerializer, UpdateMessageRequestBodyUpdatedAtSerializer and ThreadRefSerializer. Decoding
 * gathers the three objects and a seen-element mask before building the body, and encoding goes
 * through UpdateMessageRequestBody.write$Self.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UpdateMessageRequestBodySerializer : GeneratedSerializer<UpdateMessageRequestBody> {
    /** Descriptor listing the serialized fields; all of them are required. */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.messaging.data.model.UpdateMessageRequestBody",
        this,
        3
    ).apply {
        // The index order (user 0, message 1, thread 2) must agree with childSerializers and with
        // the when branches in deserialize.
        addElement("user", false)
        addElement("message", false)
        addElement("thread", false)
    }

    /**
     * Entry n serves element n. The message element at index 1 uses the UpdatedAt serializer,
     * matching its local type in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            UserIdSerializer,
            UpdateMessageRequestBodyUpdatedAtSerializer,
            ThreadRefSerializer
        )
    }

    /**
     * Locals start null and are filled only when their element is read. Input missing thread
     * therefore reaches the constructor with tmpThread null and a mask of 0b011 = 3.
     */
    override fun deserialize(decoder: Decoder): UpdateMessageRequestBody {
        var tmpUser: UserId? = null
        var tmpMessage: UpdateMessageRequestBody.UpdatedAt? = null
        var tmpThread: ThreadRef? = null
        // Bit n is set once element n has been read
        var bitMask0: Int
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            tmpUser = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = UserIdSerializer, previousValue = null)
            tmpMessage = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 1, deserializer = UpdateMessageRequestBodyUpdatedAtSerializer, previousValue = null)
            tmpThread = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 2, deserializer = ThreadRefSerializer, previousValue = null)
            // 0b111 = 7, meaning all three elements were read in order.
            bitMask0 = 0b111
        } else {
            bitMask0 = 0
            // Reads until decodeElementIndex gives -1, and index 3 or above throws
            // UnknownFieldException. Elements may arrive in any order, since each branch writes
            // only its own local and bit.
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        // The earlier value goes in as previousValue so the format can merge a
                        // repeated user element; the returned value replaces tmpUser.
                        tmpUser = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = UserIdSerializer, previousValue = tmpUser)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        tmpMessage = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 1, deserializer = UpdateMessageRequestBodyUpdatedAtSerializer, previousValue = tmpMessage)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        tmpThread = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 2, deserializer = ThreadRefSerializer, previousValue = tmpThread)
                        bitMask0 = bitMask0 or 0b100
                    }
                    -1 -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return UpdateMessageRequestBody(bitMask0, tmpUser, tmpMessage, tmpThread, null)
    }

    /**
     * Opening and closing the structure here leaves write$Self to emit only the three elements.
     */
    override fun serialize(encoder: Encoder, value: UpdateMessageRequestBody) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        UpdateMessageRequestBody.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}

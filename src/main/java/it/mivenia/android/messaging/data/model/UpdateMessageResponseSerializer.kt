/*
 * Reads and writes UpdateMessageResponse as a two-element structure: a string uuid and a Long
 * lastRead. deserialize follows the same two-path pattern as the other serializers here,
 * collecting values and a seen-bit mask before calling the constructor. serialize hands writing to
 * UpdateMessageResponse.write$Self.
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
object UpdateMessageResponseSerializer : GeneratedSerializer<UpdateMessageResponse> {
    /** Descriptor listing the serialized fields; both are required. */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.messaging.data.model.UpdateMessageResponse",
        this,
        2
    ).apply {
        // Both elements are marked required; uuid is index 0 and lastRead is index 1.
        addElement("uuid", false)
        addElement("lastRead", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Long.serializer())
    }

    override fun deserialize(decoder: Decoder): UpdateMessageResponse {
        var tmpUuid: String? = null
        // lastRead is a primitive Long, so it starts at 0L rather than null. If lastRead is
        // absent, the constructor receives 0 with bit 1 clear, giving a mask of 1.
        var tmpLastRead: Long = 0L
        // Bit n is set once element n has been read
        var bitMask0: Int
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            tmpUuid = compositeDecoder.decodeStringElement(descriptor, 0)
            tmpLastRead = compositeDecoder.decodeLongElement(descriptor, 1)
            // 0b11 = 3, meaning uuid and lastRead were both read.
            bitMask0 = 0b11
        } else {
            bitMask0 = 0
            // The loop ends when decodeElementIndex returns -1; index 2 or above throws
            // UnknownFieldException, and a repeated element replaces the earlier value.
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        tmpUuid = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        tmpLastRead = compositeDecoder.decodeLongElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    -1 -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // tmpUuid may be null if uuid never appeared, and the mask records this; for example,
        // reading only lastRead gives 0b10 = 2.
        return UpdateMessageResponse(bitMask0, tmpUuid, tmpLastRead, null)
    }

    override fun serialize(encoder: Encoder, value: UpdateMessageResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        UpdateMessageResponse.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}

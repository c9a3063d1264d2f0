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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ThreadsInfoSerializer : GeneratedSerializer<MessagingUserInfo.ThreadsInfo> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.MessagingUserInfo.ThreadsInfo", this, 1)
        // Declared as not optional, so a missing "unread" fails deserialization instead of
        // defaulting.
        serialDesc.addElement("unread", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer)
    }

    override fun deserialize(decoder: Decoder): MessagingUserInfo.ThreadsInfo {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var decodeElementIndex = CompositeDecoder.DECODE_DONE
        var decodeIntElement = 0
        // one bit per element read
        var seenMask = 0
        if (compositeDecoder.decodeSequentially()) {
            // Sequential mode is only offered when the format guarantees every element in order,
            // so the single element is read directly.
            decodeIntElement = compositeDecoder.decodeIntElement(descriptor, 0)
            seenMask = 1
        } else {
            var flag = true
            while (flag) {
                decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    flag = false
                } else if (decodeElementIndex == 0) {
                    // A duplicate "unread" key overwrites the earlier value; the last one wins.
                    decodeIntElement = compositeDecoder.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                } else {
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Bit 1 marks "unread" as read; the constructor rejects a mask without it, so the 0
        // default is never silently used.
        return MessagingUserInfo.ThreadsInfo(seenMask, decodeIntElement, null)
    }

    override fun serialize(encoder: Encoder, value: MessagingUserInfo.ThreadsInfo) {
        val objSerialDesc: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(objSerialDesc)
        MessagingUserInfo.ThreadsInfo.writeSelf(value, compositeEncoder, objSerialDesc)
        compositeEncoder.endStructure(objSerialDesc)
    }
}

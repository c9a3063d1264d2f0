@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MessagingUserInfoSerializer : GeneratedSerializer<MessagingUserInfo> {

    override val descriptor: SerialDescriptor

    init {
        // The element count of 2 must match the addElement calls below, and the index order here
        // fixes the indices used in deserialize.
        val serialDesc = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.MessagingUserInfo", this, 2)
        serialDesc.addElement("threads", false)
        serialDesc.addElement("user", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ThreadsInfoSerializer, UserSerializer)
    }

    override fun deserialize(decoder: Decoder): MessagingUserInfo {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var threadsInfo: MessagingUserInfo.ThreadsInfo? = null
        var user: MessagingUserInfo.User? = null
        // one bit per element read
        var seenMask = 0
        var decodeElementIndex = CompositeDecoder.DECODE_DONE
        if (compositeDecoder.decodeSequentially()) {
            threadsInfo = compositeDecoder.decodeSerializableElement(descriptor, 0, ThreadsInfoSerializer, null)
            user = compositeDecoder.decodeSerializableElement(descriptor, 1, UserSerializer, null)
            // Sequential mode reads every element in descriptor order, so both bits are set
            // without checking.
            seenMask = 0 or 3
        } else {
            var flag: Boolean
            flag = true
            while (flag) {
                decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    CompositeDecoder.DECODE_DONE -> {
                        flag = false
                    }
                    0 -> {
                        // The previous value is passed back in, so a repeated "threads" key is
                        // merged into or replaces the earlier one instead of being ignored.
                        threadsInfo = compositeDecoder.decodeSerializableElement(descriptor, 0, ThreadsInfoSerializer, threadsInfo)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        user = compositeDecoder.decodeSerializableElement(descriptor, 1, UserSerializer, user)
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

        // Must run after the loop so the decoder can check and consume the end of the object.
        compositeDecoder.endStructure(descriptor)
        // The mask goes to the generated constructor, which checks that bits 1 and 2 are both set
        // because neither element is optional; a payload missing "threads" or "user" fails there
        // rather than yielding a null field.
        return MessagingUserInfo(seenMask, threadsInfo, user, null)
    }

    override fun serialize(encoder: Encoder, value: MessagingUserInfo) {
        val objSerialDesc: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(objSerialDesc)
        MessagingUserInfo.writeSelf(value, compositeEncoder, objSerialDesc)
        compositeEncoder.endStructure(objSerialDesc)
    }
}

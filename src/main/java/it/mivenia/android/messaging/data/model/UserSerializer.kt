/*
 * Reads and writes MessagingUserInfo.User as a structure with one element, "uuid", which is
 * decoded as a string. Suppressing the visibility errors lets it use kotlinx.serialization's
 * internal descriptor and string serializer. deserialize records in a bit mask which elements it
 * saw and hands that mask to the User constructor. serialize leaves the field writing to
 * User.writeSelf.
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
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [MessagingUserInfo.User] with a single required element, "uuid".
 */
object UserSerializer : GeneratedSerializer<MessagingUserInfo.User> {
    /**
     * Element 0 is "uuid"; false marks it as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.MessagingUserInfo.User", this, 1).apply {
            addElement("uuid", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): MessagingUserInfo.User {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var uuid: String? = null
        var seenMask = 0
        // A decoder that reads elements in order gives only element 0, so bit 1 is set directly.
        if (compositeDecoder.decodeSequentially()) {
            uuid = compositeDecoder.decodeStringElement(descriptor, 0)
            seenMask = 1
        } else {
            var flag = true
            while (flag) {
                // Otherwise, indexes arrive in any order until DECODE_DONE, and any index other
                // than 0 throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        uuid = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Passes seenMask, which is 1 if uuid was read and 0 if not, to the constructor.
        return MessagingUserInfo.User(seenMask, uuid, null)
    }

    override fun serialize(encoder: Encoder, value: MessagingUserInfo.User) {
        val objSerialDesc: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(objSerialDesc)
        MessagingUserInfo.User.writeSelf(value, compositeEncoder, objSerialDesc)
        compositeEncoder.endStructure(objSerialDesc)
    }
}

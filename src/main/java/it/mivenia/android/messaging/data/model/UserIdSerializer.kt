/*
 * Reads and writes UserId as a structure with one required string element, uuid. Decoding records
 * whether uuid was read in a one-bit mask and passes it with the value to the UserId constructor.
 * Encoding delegates to UserId.writeSelf inside an open structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserIdSerializer : GeneratedSerializer<UserId> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.UserId", this, 1).apply {
        addElement("uuid", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer())

    override fun deserialize(decoder: Decoder): UserId {
        val dec = decoder.beginStructure(descriptor)
        var uuid: String? = null
        // one bit per element that was read
        var seen = 0
        var index: Int
        // With ordered input, the single element is read directly and the mask is 1.
        if (dec.decodeSequentially()) {
            uuid = dec.decodeStringElement(this.descriptor, 0)
            seen = 1
        } else {
            var decoding = true
            while (decoding) {
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        uuid = dec.decodeStringElement(this.descriptor, 0)
                        // There is only one bit, so it is assigned rather than OR-ed; a repeated
                        // uuid key just replaces the earlier string.
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // When uuid never appears, this passes seen = 0 and a null uuid; this method itself does
        // not reject that case.
        return UserId(seen, uuid, null)
    }

    override fun serialize(encoder: Encoder, value: UserId) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        UserId.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}

/*
 * Reads and writes UpdateMessageRequestBody.UpdatedAt, a structure holding one required Long,
 * sentAt. Instead of a multi-bit mask, it tracks presence with a single status value of 0 or 1 and
 * hands that status and the value to the UpdatedAt constructor.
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
object UpdateMessageRequestBodyUpdatedAtSerializer : GeneratedSerializer<UpdateMessageRequestBody.UpdatedAt> {
    /** Descriptor listing the single required serialized field. */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.messaging.data.model.UpdateMessageRequestBody.UpdatedAt",
        this,
        1
    ).apply {
        addElement("sentAt", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer())
    }

    override fun deserialize(decoder: Decoder): UpdateMessageRequestBody.UpdatedAt {
        val tmpSentAt: Long
        // Bit 0 is set once sentAt has been read
        var _status: Int = 1
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The in-order path reads sentAt directly and leaves _status at its initial 1.
        if (compositeDecoder.decodeSequentially()) {
            tmpSentAt = compositeDecoder.decodeLongElement(descriptor, 0)
        } else {
            // value starts at 0L so that tmpSentAt, a val, is definitely assigned even if sentAt
            // never appears; in that case _status stays 0.
            var value = 0L
            _status = 0
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        value = compositeDecoder.decodeLongElement(descriptor, 0)
                        // Assigning 1 instead of OR-ing a bit is enough with one element; a
                        // repeated sentAt just overwrites value.
                        _status = 1
                    }
                    -1 -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            tmpSentAt = value
        }
        compositeDecoder.endStructure(descriptor)
        // A status of 1 means sentAt came from the input. A decoded timestamp of 0 and a missing
        // one both carry the value 0, and only the status tells them apart.
        return UpdateMessageRequestBody.UpdatedAt(_status, tmpSentAt, null)
    }

    override fun serialize(encoder: Encoder, value: UpdateMessageRequestBody.UpdatedAt) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        UpdateMessageRequestBody.UpdatedAt.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}

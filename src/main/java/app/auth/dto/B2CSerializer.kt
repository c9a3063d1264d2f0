/*
 * Serializes B2C as a one-element structure holding the isComplete flag. The descriptor declares
 * that element, serialize writes it at index 0, and deserialize reads it either sequentially or by
 * looping over element indices until DECODE_DONE. The file-level suppressions allow use of the
 * internal GeneratedSerializer and BooleanSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [B2C], which only carries the isComplete property.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object B2CSerializer : GeneratedSerializer<B2C> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("it.mivenia.android.profile.login.data.AuthLoginResponse.B2C", this, 1).also {
            // The false argument declares isComplete non-optional in the descriptor.
            it.addElement("isComplete", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: B2C,
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeBooleanElement(descriptor, 0, value.isComplete)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): B2C {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // If index 0 never arrives, the result keeps this false value.
        var isComplete = false
        // Formats that decode sequentially deliver elements in descriptor order, so index 0 is
        // read once with no index lookup.
        if (dec.decodeSequentially()) {
            isComplete = dec.decodeBooleanElement(descriptor, 0)
        } else {
            loop@ while (true) {
                // Any index other than 0 throws UnknownFieldException; a repeated index 0
                // overwrites the earlier value.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> isComplete = dec.decodeBooleanElement(descriptor, 0)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        return B2C(isComplete)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One serializer per descriptor element, in the same order.
        return arrayOf(BooleanSerializer)
    }
}

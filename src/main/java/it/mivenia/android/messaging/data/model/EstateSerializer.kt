/*
 * Reads and writes Estate as a structure of three optional, nullable string elements: id, ref and
 * url. Every element uses the built-in String serializer wrapped as nullable. Decoding collects
 * the values and a presence mask, then builds Estate from them. Encoding passes the open
 * CompositeEncoder to Estate.writeSelf between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object EstateSerializer : GeneratedSerializer<Estate> {
    /**
     * The indices 0, 1 and 2 given here by call order must agree with childSerializers and with
     * the cases in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.Estate", this, 3).apply {
        addElement("id", true)
        addElement("ref", true)
        addElement("url", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable)

    override fun deserialize(decoder: Decoder): Estate {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var ref: String? = null
        var url: String? = null
        // one bit per element that was read
        var seen = 0
        var index: Int
        // Sequential formats deliver every element in index order, so all three are read and the
        // mask becomes 7 without checking what was present.
        if (dec.decodeSequentially()) {
            id = dec.decodeNullableSerializableElement<String>(this.descriptor, 0, String.serializer(), id)
            ref = dec.decodeNullableSerializableElement<String>(this.descriptor, 1, String.serializer(), ref)
            url = dec.decodeNullableSerializableElement<String>(this.descriptor, 2, String.serializer(), url)
            seen = 7
        } else {
            var decoding = true
            while (decoding) {
                // An explicit null in the input still sets its bit, while a key that is absent
                // leaves it clear. This lets the mask tell "sent as null" apart from "not sent".
                // For example, input with url = null and nothing else gives seen = 4 and three
                // null fields. Unknown indices throw UnknownFieldException.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        id = dec.decodeNullableSerializableElement<String>(this.descriptor, 0, String.serializer(), id)
                        seen = seen or 1
                    }
                    1 -> {
                        ref = dec.decodeNullableSerializableElement<String>(this.descriptor, 1, String.serializer(), ref)
                        seen = seen or 2
                    }
                    2 -> {
                        url = dec.decodeNullableSerializableElement<String>(this.descriptor, 2, String.serializer(), url)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // The trailing null follows the mask and the three strings in the constructor call.
        return Estate(seen, id, ref, url, null)
    }

    override fun serialize(encoder: Encoder, value: Estate) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        Estate.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}

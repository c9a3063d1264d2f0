/*
 * Encodes a Triple as a structure of three indexed elements, each with its own element serializer,
 * and decodes it back into a Triple. serialize writes indices 0 to 2 in order. deserialize reads
 * them either in sequence or by index, and it requires all three elements.
 */
package primitives

import app.advertiser.SwitchFunction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializes a Triple as a class of three elements, "first", "second" and "third", each with its
 * own serializer.
 */
@Suppress("UNCHECKED_CAST")
class TripleElementsSerializer(
    val first: KSerializer<*>,
    val second: KSerializer<*>,
    val third: KSerializer<*>,
) : KSerializer<Triple<*, *, *>> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Triple") {
        // SwitchFunction case 15 adds the elements, and the indices 0 to 2 used below must match
        // them.
        SwitchFunction(this@TripleElementsSerializer, 15).invoke(this)
    }

    override fun serialize(encoder: Encoder, value: Triple<*, *, *>) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, first as KSerializer<Any?>, value.first)
            encodeSerializableElement(descriptor, 1, second as KSerializer<Any?>, value.second)
            encodeSerializableElement(descriptor, 2, third as KSerializer<Any?>, value.third)
        }
    }

    override fun deserialize(decoder: Decoder): Triple<*, *, *> = decoder.decodeStructure(descriptor) {
        // A decoder that reads elements in order lets all three be read without asking for their
        // indices.
        if (decodeSequentially()) {
            val a = decodeSerializableElement(descriptor, 0, first)
            val b = decodeSerializableElement(descriptor, 1, second)
            val c = decodeSerializableElement(descriptor, 2, third)
            return@decodeStructure Triple(a, b, c)
        }
        var a: Any? = null
        var b: Any? = null
        var c: Any? = null
        // seen is a bit mask with 1 for first, 2 for second and 4 for third. All three read gives
        // 7. Reading only first and third gives 5, which throws below.
        var seen = 0
        while (true) {
            // An index beyond 2 throws. A repeated index overwrites the earlier value and leaves
            // the mask unchanged.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { a = decodeSerializableElement(descriptor, 0, first); seen = seen or 1 }
                1 -> { b = decodeSerializableElement(descriptor, 1, second); seen = seen or 2 }
                2 -> { c = decodeSerializableElement(descriptor, 2, third); seen = seen or 4 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        if (seen != 7) throw SerializationException("Element 'first', 'second' or 'third' is missing")
        Triple(a, b, c)
    }
}

/*
 * Converts a Category to and from a two-element structure: an integer id at index 0 and a string
 * name at index 1. The descriptor, childSerializers, deserialize and serialize all depend on that
 * same index order. Decoding accepts the elements either in sequence or in whatever order the
 * decoder reports. Encoding always writes both elements. The file-level suppression lets the
 * object reach the internal descriptor class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CategorySerializer : GeneratedSerializer<Category> {

    // Genera il descrittore dell'oggetto
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.ad.data.model.Topology.Category", this, 2).apply {
        addElement("id", false)
        addElement("name", false)
    }

    // Definisce il layout di Category
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer(),
            String.serializer()
        )

    // Decodifica una "Category"
    override fun deserialize(decoder: Decoder): Category {
        // Starting values: id is 0 and name is null. A missing id therefore comes back as 0, while
        // a missing name makes the final !! throw a NullPointerException.
        var id: Int = 0 ; var name: String? = null

        decoder.beginStructure(descriptor).apply {

            // In sequential mode the format reads both elements in descriptor order, without
            // asking for indices.
            if (decodeSequentially()) {
                // sequential decoding protocol
                id = decodeIntElement(descriptor, 0)
                name = decodeStringElement(descriptor, 1)
            } else while (true) {
                // In indexed mode a repeated index overwrites the earlier value, and any index
                // other than 0 or 1 throws UnknownFieldException.
                when (val ix = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> { id = decodeIntElement(descriptor, ix) }
                    1 -> { name = decodeStringElement(descriptor, ix) }
                    else -> throw UnknownFieldException(ix)
                }
            }
        }.endStructure(descriptor)

        return Category(id, name!!)
    }

    /**
     * Writes id and then name with the primitive calls, and never skips an element.
     */
    override fun serialize(encoder: Encoder, value: Category) {
        encoder.beginStructure(descriptor).apply {

            encodeIntElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.name)

        }.endStructure(descriptor)
    }
}

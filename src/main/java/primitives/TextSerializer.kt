/*
 * Writes a String with the encoder's string primitive and reads it back with decodeString, with no
 * structure around the value.
 */
package primitives

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Serializes a String as a primitive string. */
object TextSerializer : KSerializer<String> {

    /**
     * The descriptor uses the name kotlin.String with kind STRING, so formats handle the value as
     * a plain string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.String", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }

    override fun deserialize(decoder: Decoder): String = decoder.decodeString()
}

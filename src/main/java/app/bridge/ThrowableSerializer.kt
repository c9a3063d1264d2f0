package app.bridge

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Sends a failure across the bridge as its stack trace text; the other side gets it back as an
 * exception with that text as its message.
 */
object ThrowableSerializer : KSerializer<Throwable> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.bridge.Throwable", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Throwable) {
        encoder.encodeString(value.stackTraceToString())
    }

    override fun deserialize(decoder: Decoder): Throwable = Exception(decoder.decodeString())
}

/*
 * Stores a Date as a whole number of seconds since the epoch, using a LONG primitive.
 */
package json.serializers

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * [KSerializer] for [Date] using its timestamp in seconds as a long.
 *
 */
object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "Date",
        PrimitiveKind.LONG
    )

    override fun deserialize(decoder: Decoder): Date {
        return decoder.decodeLong().let {
            // Seconds are scaled up to milliseconds, so 1700000000 becomes 1700000000000.
            Date(TimeUnit.SECONDS.toMillis(it))
        }
    }

    override fun serialize(encoder: Encoder, value: Date) {
        // The conversion truncates, so sub-second precision is lost; for example, a time of 1999
        // ms is written as 1.
        encoder.encodeLong(TimeUnit.MILLISECONDS.toSeconds(value.time))
    }
}

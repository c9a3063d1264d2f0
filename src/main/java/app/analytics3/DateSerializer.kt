/*
 * Converts Date values to and from strings in the pattern yyyy-MM-dd'T'HH:mm:ss.SSSXXX using the
 * default locale. AnalyticsBridge uses it to encode Date property values before tracking.
 */
package app.analytics3

import app.serialization.PrimitiveKinds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date?> {
    override val descriptor: SerialDescriptor = io.sentry.config.a_2.d("Date", PrimitiveKinds.STRING)

    /**
     * A new SimpleDateFormat is made on each call, so no formatter is shared between threads. Text
     * that does not match the pattern makes parse throw ParseException.
     */
    override fun deserialize(decoder: Decoder): Date? {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault()).parse(
            decoder.decodeString()
        )
    }

    // A null date is not encoded at all.
    override fun serialize(encoder: Encoder, value: Date?) {
        if (value != null) {
            val formatted = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault()).format(value)
            encoder.encodeString(formatted)
        }
    }
}

package jsonencode

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.IOException
import java.io.Writer

/**
 * Writes values as JSON to [writer] with the given encoders (see [JsonEncoderConfig]); each
 * [add] writes one value whole.
 */
class JsonEncoderContext(
    @JvmField val writer: Writer,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder: ObjectEncoder<Any?>,
    ignoreNullValues: Boolean
) {

    private val encoder: DataEncoder

    init {
        val builder = JsonDataEncoderBuilder()
        @Suppress("UNCHECKED_CAST")
        for ((type, objectEncoder) in objectEncoders) {
            builder.registerEncoder(type as Class<Any?>, objectEncoder as ObjectEncoder<Any?>)
        }
        @Suppress("UNCHECKED_CAST")
        for ((type, valueEncoder) in valueEncoders) {
            builder.registerEncoder(type as Class<Any?>, valueEncoder as ValueEncoder<Any?>)
        }
        builder.registerFallbackEncoder(fallbackEncoder)
        builder.ignoreNullValues(ignoreNullValues)
        encoder = builder.build()
    }

    /** Writes [value] as JSON. */
    @Throws(IOException::class)
    fun add(value: Any?): JsonEncoderContext {
        if (value == null) {
            writer.write("null")
        } else {
            encoder.encode(value, writer)
        }
        return this
    }

    /** Ends the writing; what was written is flushed to [writer]. */
    @Throws(IOException::class)
    fun close() {
        writer.flush()
    }
}

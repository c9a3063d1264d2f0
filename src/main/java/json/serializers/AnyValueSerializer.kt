/*
 * Converts values of unknown type to and from JSON, and works only with JSON encoders and
 * decoders. Decoding reads one whole JsonElement and turns JsonNull into null. Encoding first
 * builds a JsonElement, recursing into lists and string-keyed maps with this same serializer, and
 * then writes it in a single call.
 */
package json.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.serializer

import config.AppConfigHolder

/**
 * Custom [KSerializer] to handle properly `Any` type objects.
 */
object AnyValueSerializer : KSerializer<Any?> {

    /**
     * The descriptor is borrowed from MapStringAnySurrogate; reading and writing do not follow it
     * and go through a free-form JsonElement instead.
     */
    override val descriptor: SerialDescriptor = serializer<MapStringAnySurrogate>().descriptor

    override fun deserialize(decoder: Decoder): Any? {
        // Only JSON decoders are supported; any other decoder yields null
        return (decoder as? JsonDecoder)?.decodeJsonElement()?.let { element ->
            when (element) {
                is JsonNull -> null
                else -> AppConfigHolder.toAnyValue(element)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        // Only JSON encoders are supported; any other encoder gets a null
        if (encoder !is JsonEncoder) {
            encoder.encodeNull()
            return
        }

        // Map keys are treated as strings, and each element or value passes back through this
        // serializer, so nested lists and maps become nested JSON. Any unmatched type, such as a
        // Short or a Char, becomes JsonNull unless it is already a JsonElement.
        val element = when (value) {
            is List<*> -> Json.encodeToJsonElement(ListSerializer(AnyValueSerializer), value as List<Any?>)
            is Map<*, *> -> Json.encodeToJsonElement(
                MapSerializer(String.serializer(), AnyValueSerializer),
                value as Map<String, Any?>
            )

            is String -> Json.encodeToJsonElement(String.serializer(), value)
            is Boolean -> Json.encodeToJsonElement(Boolean.serializer(), value)
            is Int -> Json.encodeToJsonElement(Int.serializer(), value)
            is Long -> Json.encodeToJsonElement(Long.serializer(), value)
            is Float -> Json.encodeToJsonElement(Float.serializer(), value)
            is Double -> Json.encodeToJsonElement(Double.serializer(), value)
            else -> value as? JsonElement ?: JsonNull
        }

        encoder.encodeJsonElement(element)
    }
}

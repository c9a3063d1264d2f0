/*
 * Gives kotlinx.serialization JSON the same two shapes as the Gson adapter. A status is read from
 * either a string primitive naming the type or an object. It is written as a plain string when
 * ACTIVE and as an object otherwise. deserialize and serialize accept only JSON decoders and
 * encoders and hand a whole JsonElement to fromJson or toJson.
 */
package it.mivenia.android.messaging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

@Keep
object MessageThreadStatusSerializer : KSerializer<MessageThreadStatus> {
    /**
     * The descriptor is the type enum's, matching the string form, even though values may also be
     * encoded as objects.
     */
    override val descriptor: SerialDescriptor = MessageThreadStatusType.serializer().descriptor

    override fun deserialize(decoder: Decoder): MessageThreadStatus {
        // Non-JSON decoders fail at once. The trailing !! turns a null from fromJson, such as for
        // a number or JSON null, into a NullPointerException.
        return (decoder as? JsonDecoder
            ?: error("Only JsonDecoder is supported.")).let { jsonDecoder ->
            fromJson(jsonDecoder, jsonDecoder.decodeJsonElement())
        }!!
    }

    override fun serialize(encoder: Encoder, value: MessageThreadStatus) {
        when (encoder) {
            is JsonEncoder -> {
                encoder.encodeJsonElement(toJson(encoder, value))
            }

            else -> throw IllegalStateException("Only JsonEncoder is supported.")
        }
    }

    fun fromJson(jsonDecoder: JsonDecoder, item: JsonElement): MessageThreadStatus? {
        return when (item) {
            is JsonPrimitive -> {
                // A non-string primitive such as 3 or true yields null instead of a status.
                if (item.isString) {
                    MessageThreadStatus(
                        jsonDecoder.json.decodeFromJsonElement(
                            MessageThreadStatusType.serializer(), item
                        )
                    )
                } else {
                    null
                }
            }

            is JsonObject -> {
                // Objects are decoded by MessageThreadStatus.serializer(), so an object carrying
                // both type and reason keeps its reason.
                jsonDecoder.json.decodeFromJsonElement(MessageThreadStatus.serializer().nullable, item)
            }

            else -> null
        }
    }

    fun toJson(jsonEncoder: JsonEncoder, item: MessageThreadStatus): JsonElement {
        // ACTIVE is written as the bare enum value, without any reason, matching what the Gson
        // adapter writes.
        return if (item.type == MessageThreadStatusType.ACTIVE) {
            jsonEncoder.json.encodeToJsonElement(MessageThreadStatusType.serializer(), item.type)
        } else {
            jsonEncoder.json.encodeToJsonElement(MessageThreadStatus.serializer(), item)
        }
    }
}

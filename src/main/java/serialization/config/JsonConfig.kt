/*
 * Holds one shared Json instance, started from Json.Default, that writes default values, ignores
 * unknown keys and uses a module with contextual serializers for Date and Any.
 */
package serialization.config

import json.serializers.AnyValueSerializer
import json.serializers.DateSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import java.util.Date

@OptIn(ExperimentalSerializationApi::class)
object JsonConfig {
    val serializationConfig = SerializersModule {
        contextual(Date::class, DateSerializer)
        @Suppress("UNCHECKED_CAST")
        contextual(Any::class, AnyValueSerializer as KSerializer<Any>)
    }
    val json = Json(from = Json.Default) {
        encodeDefaults = true
        ignoreUnknownKeys = true
        // Null properties are left out when encoding, and absent nullable ones decode as null.
        explicitNulls = false
        serializersModule = serializationConfig
    }
}

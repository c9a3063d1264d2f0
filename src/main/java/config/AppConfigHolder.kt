package config

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.JsonElement

/**
 * Base of the fixed states an ad can be in for the user (saved, unsaved, hidden, restored); each
 * state is a singleton subclass.
 */
abstract class AppConfigHolder {

    companion object {

        /**
         * The plain value of a JSON [element]: null, a String, Boolean, Int, Long or Double, a List
         * of such values or a Map from String to such values.
         */
        @JvmStatic
        fun toAnyValue(element: JsonElement): Any? = when (element) {
            is JsonNull -> null
            is JsonPrimitive -> when {
                element.isString -> element.content
                element.booleanOrNull != null -> element.booleanOrNull
                element.intOrNull != null -> element.intOrNull
                element.longOrNull != null -> element.longOrNull
                else -> element.doubleOrNull
            }
            is JsonArray -> element.map { toAnyValue(it) }
            is JsonObject -> element.mapValues { toAnyValue(it.value) }
        }
    }
}

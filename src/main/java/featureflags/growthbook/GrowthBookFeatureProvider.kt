/*
 * Reads feature values from the GrowthBook SDK and turns them into typed Kotlin values for the
 * FlagStore interface. Each getter asks remoteConfig for the feature and converts a JSON primitive
 * through parseFeatureValue. A JSON array or object becomes its JSON text. The getter then
 * safe-casts the result to the requested type, so a value of another type yields null rather than
 * an exception. The class holds no state beyond the SDK reference.
 */
package featureflags.growthbook

import ad.flags.FlagStore
import ad.mapping.ValueMapper
import events.EventPayload
import com.sdk.growthbook.GrowthBookSDK
import it.mivenia.android.presentation.BaseApplication
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.float
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

class GrowthBookFeatureProvider(
    private val remoteConfig: GrowthBookSDK,
) : FlagStore {

    /**
     * The checks run in a fixed order: a string stays a String even when it reads "true" or "5",
     * and booleans are tested before numbers. Among numbers, the narrowest type that parses wins:
     * 5 becomes Int, 3000000000 becomes Long, and 0.5 becomes Float. JSON null matches none of the
     * checks and returns null.
     */
    private fun parseFeatureValue(primitive: JsonPrimitive): Any? {
        return when {
            primitive.isString -> primitive.contentOrNull
            primitive.booleanOrNull != null -> primitive.boolean
            primitive.intOrNull != null -> primitive.int
            primitive.longOrNull != null -> primitive.long
            primitive.floatOrNull != null -> primitive.float
            primitive.doubleOrNull != null -> primitive.double
            else -> null
        }
    }

    override fun getBooleanFlag(key: String): Boolean? {
        val feature = remoteConfig.feature(key)
        val value = feature.value.let {
            when (it) {
                is JsonPrimitive -> parseFeatureValue(it)
                is JsonArray, is JsonObject -> it.toString()
                else -> null
            }
        }
        // A number, a string or the JSON text of an array gives null here, not false.
        return value as? Boolean
    }

    override fun setFlagListener(eventPayload: EventPayload, valueMapper: ValueMapper) {
        val defaultFlags = BaseApplication.defaultFlags
    }

    /**
     * The key is fixed, so this getter reads only the sample-rate feature.
     */
    override fun getDoubleFlag(): Double? {
        val feature = remoteConfig.feature("sentry_performance_samplerate")
        val value = feature.value.let {
            when (it) {
                is JsonPrimitive -> parseFeatureValue(it)
                is JsonArray, is JsonObject -> it.toString()
                else -> null
            }
        }
        // Numeric values are parsed as Int or Float first, so widen any number.
        return (value as? Number)?.toDouble()
    }

    override fun getStringFlag(key: String): String? {
        val feature = remoteConfig.feature(key)
        val value = feature.value.let {
            when (it) {
                is JsonPrimitive -> parseFeatureValue(it)
                is JsonArray, is JsonObject -> it.toString()
                else -> null
            }
        }
        // For an array or object feature this returns the raw JSON text, not null.
        return value as? String
    }

    override fun getIntFlag(key: String): Int? {
        val feature = remoteConfig.feature(key)
        val value = feature.value.let {
            when (it) {
                is JsonPrimitive -> parseFeatureValue(it)
                is JsonArray, is JsonObject -> it.toString()
                else -> null
            }
        }
        // A Long such as 3000000000 or a Float such as 2.5 fails this cast and gives null.
        return value as? Int
    }

    override fun getName(): String {
        // A fixed provider name that does not depend on the SDK.
        return "nordevex_provider"
    }
}

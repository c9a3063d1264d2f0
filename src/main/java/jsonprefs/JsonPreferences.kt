package jsonprefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.json.Json

/**
 * A map kept as JSON text in the preferences under [key], written and read with [json].
 */
class JsonPreferences(
    @JvmField val key: Preferences.Key<String>,
    @JvmField val json: Json,
)

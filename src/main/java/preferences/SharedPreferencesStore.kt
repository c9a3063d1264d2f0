package preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.serialization.json.Json
import preferencesapi.PreferencesStore

/**
 * Preferences store kept in [preferences], with values written as JSON.
 */
class SharedPreferencesStore(
    val preferences: SharedPreferences,
    val json: Json,
    val gson: Gson,
) : PreferencesStore

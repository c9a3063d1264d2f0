package R7

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.crashlytics.internal.settings.Settings
import org.json.JSONObject

/**
 * Kind-tagged helper of the R7 group: the kind chosen at construction (3 where the Crashlytics
 * settings are read) tells its uses apart. TaggedDispatcher takes it as options with a file
 * manager (kind 19) and does not keep it.
 */
class f_2(val kind: Int) : SettingsTransform {

    /**
     * Kind 3: reads Crashlytics settings of version 3 from [json]: the session and feature
     * sections (each may be missing, then defaults apply), the cache and upload limits, and the
     * expiry time, which is "expires_at" when given, else the cache duration from now.
     */
    override fun g(clock: CurrentTimeProvider, json: JSONObject): Settings {
        val settingsVersion = json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val session = if (json.has("session")) json.getJSONObject("session") else JSONObject()
        val features = if (json.has("features")) json.getJSONObject("features") else JSONObject()
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            clock.currentTimeMillis + cacheDuration * 1000L
        }
        return Settings(
            expiresAt,
            Settings.SessionData(session.optInt("max_custom_exception_events", 8), 4),
            Settings.FeatureFlagData(
                features.optBoolean("collect_reports", true),
                features.optBoolean("collect_anrs", false),
                features.optBoolean("collect_build_ids", false),
            ),
            settingsVersion,
            cacheDuration,
            json.optDouble("on_demand_upload_rate_per_minute", 10.0),
            json.optDouble("on_demand_backoff_base", 1.2),
            json.optInt("on_demand_backoff_step_duration_seconds", 60),
        )
    }
}

/** Turns the Crashlytics settings JSON of one settings version into settings. */
interface SettingsTransform {
    fun g(clock: CurrentTimeProvider, json: JSONObject): Settings
}

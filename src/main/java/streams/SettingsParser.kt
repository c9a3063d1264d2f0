package streams

import com.google.firebase.crashlytics.internal.settings.Settings
import org.json.JSONObject

/**
 * Reads the crash reporter's settings from the JSON the settings service sends (or the cached
 * copy of it); absent values take the reporter's defaults. [nowMillis] gives the current time,
 * from which the expiry is computed when the JSON carries none.
 */
class SettingsParser(private val nowMillis: () -> Long = System::currentTimeMillis) {

    fun parse(json: JSONObject): Settings {
        val settingsVersion = json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", DEFAULT_CACHE_DURATION_SECONDS)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val session = json.optJSONObject("session") ?: JSONObject()
        val sessionData = Settings.SessionData(
            session.optInt("max_custom_exception_events", 8),
            session.optInt("max_complete_sessions_count", 4),
        )
        val features = json.optJSONObject("features") ?: JSONObject()
        val featureFlagData = Settings.FeatureFlagData(
            features.optBoolean("collect_reports", true),
            features.optBoolean("collect_anrs", false),
            features.optBoolean("collect_build_ids", false),
        )
        // A cached copy carries its own expiry; a fresh one expires cacheDuration seconds from now.
        val expiresAtMillis = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            nowMillis() + cacheDuration * 1000L
        }
        return Settings(
            expiresAtMillis, sessionData, featureFlagData, settingsVersion, cacheDuration,
            onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepDurationSeconds,
        )
    }

    companion object {
        /** How long settings stay fresh when the service does not say, in seconds (one hour). */
        const val DEFAULT_CACHE_DURATION_SECONDS = 3600
    }
}

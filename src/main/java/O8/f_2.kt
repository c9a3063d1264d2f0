package O8

import R7.SettingsTransform
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.crashlytics.internal.settings.Settings
import org.json.JSONObject

/**
 * The default Crashlytics settings transform, used for settings versions that have no transform of
 * their own: the JSON is not read, and the default settings (an hour of cache, 8 logged
 * exceptions, 4 native sessions kept, crash collection on) are given, expiring an hour from now.
 * [kind] is the settings version it was made for.
 */
class f_2(val kind: Int) : SettingsTransform {

    override fun g(clock: CurrentTimeProvider, json: JSONObject): Settings {
        val cacheDurationSeconds = 3600
        return Settings(
            clock.currentTimeMillis + cacheDurationSeconds * 1000L,
            Settings.SessionData(8, 4),
            Settings.FeatureFlagData(true, false, false),
            3,
            cacheDurationSeconds,
            10.0,
            1.2,
            60,
        )
    }
}

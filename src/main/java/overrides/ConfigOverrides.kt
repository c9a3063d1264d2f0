package overrides

import android.content.SharedPreferences

/**
 * Configuration values changed by hand on a test device, kept in the app's preferences; they
 * count only in debug builds.
 */
class ConfigOverrides(
    @JvmField val preferences: SharedPreferences,
    @JvmField val isDebugBuild: Boolean,
)

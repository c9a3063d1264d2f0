package settings

import android.content.Context

/** The settings the app fetches from its remote configuration, cached in the preferences of [context]. */
class RemoteSettings(val context: Context) {

    private val preferences by lazy { context.getSharedPreferences("remote_settings", Context.MODE_PRIVATE) }

    /** Whether the remote flag [key] is on; [default] when it was never fetched. */
    fun isEnabled(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    /** Stores the fetched value of the flag [key]. */
    fun update(key: String, enabled: Boolean) {
        preferences.edit().putBoolean(key, enabled).apply()
    }
}

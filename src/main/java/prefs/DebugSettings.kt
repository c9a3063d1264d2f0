package prefs

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import app.config.AppConfig

/**
 * The settings a developer may change in a debuggable build, such as the base urls of the web
 * pages ("webview_base_url") and of the API, kept in a preferences file of their own. Builds that
 * are not debuggable always use the configured values.
 */
class DebugSettings(
    internal val config: AppConfig,
    context: Context,
) {
    private val context: Context = context.applicationContext ?: context

    /** The application context the settings were opened with. */
    val application: Context
        get() = context

    /** The preferences file that holds the developer's overrides. */
    fun preferences(): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Same as [preferences]. */
    fun getPreferences(): SharedPreferences = preferences()

    /**
     * The host the API calls go to: the override stored under "api_base_url" in a debuggable
     * build, else the configured website base url.
     */
    fun resolveBaseUrl(): String {
        val configured = config.websiteBaseUrl
        if (!isDebuggable()) return configured
        return preferences().getString(KEY_API_BASE_URL, configured) ?: configured
    }

    private fun isDebuggable(): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    companion object {
        const val PREFERENCES_NAME = "debug_settings"
        const val KEY_API_BASE_URL = "api_base_url"
    }
}

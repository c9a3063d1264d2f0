package settings

import android.preference.PreferenceManager
import app.usecase.AppServiceLocator

/**
 * The settings kept in the default preferences of the running application. As a feature switch it
 * tells whether the recent searches are shown on the search screens (on unless turned off).
 */
object AppSettings : FeatureSettings, SettingsReader {

    private const val KEY_RECENT_SEARCHES_ENABLED = "recent_searches_enabled"

    private val preferences
        get() = PreferenceManager.getDefaultSharedPreferences(AppServiceLocator.provider)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun isEnabled(): Boolean = getBoolean(KEY_RECENT_SEARCHES_ENABLED, true)
}

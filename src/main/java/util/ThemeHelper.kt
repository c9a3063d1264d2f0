package util

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import limits.PreferencesBinding

/**
 * Applies the app's theme mode; the preferences hold the user's stored choice.
 */
object ThemeHelper {

    @JvmStatic
    lateinit var preferences: PreferencesBinding

    /**
     * Makes the mode the user stored (its name under "theme_mode" in the settings store), or [mode]
     * when none is stored, the night mode of every activity of the app.
     */
    @JvmStatic
    fun apply(context: Context, mode: ThemeMode) {
        val stored = (preferences.store as SharedPreferences).getString("theme_mode", null)
        AppCompatDelegate.setDefaultNightMode((ThemeMode.entries.firstOrNull { it.name == stored } ?: mode).nightMode)
    }

    /** Stores [mode] as the user's choice, read by [apply] at the next start. */
    @JvmStatic
    fun store(mode: ThemeMode) {
        (preferences.store as SharedPreferences).edit().putString("theme_mode", mode.name).apply()
    }
}

package util

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import limits.PreferencesBinding

/**
 * Applies the app's theme mode; the preferences hold the user's stored choice.
 */
object ThemeHelper {

    @JvmStatic
    lateinit var preferences: PreferencesBinding

    /** Makes [mode] the night mode of every activity of the app. */
    @JvmStatic
    fun apply(context: Context, mode: ThemeMode) {
        AppCompatDelegate.setDefaultNightMode(mode.nightMode)
    }
}

package util

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import limits.PreferencesBinding

/**
 * Applies the app's theme mode.
 */
object ThemeHelper {

    @JvmStatic
    lateinit var preferences: PreferencesBinding

    @JvmStatic
    var currentMode: ThemeMode = ThemeMode.SYSTEM
        private set

    @JvmStatic
    fun apply(context: Context, mode: ThemeMode) {
        currentMode = mode
        AppCompatDelegate.setDefaultNightMode(mode.nightMode)
    }
}

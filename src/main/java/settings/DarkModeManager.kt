package settings

import androidx.appcompat.app.AppCompatDelegate
import app.usecase.AppServiceLocator
import util.ThemeHelper
import util.ThemeMode

/**
 * The app's dark mode setting, as the profile screen shows and changes it.
 */
object DarkModeManager {

    /** The themes the user can pick, in the order the picker lists them. */
    @JvmStatic
    val options: List<DarkModeOption>
        get() = listOf(LightTheme, DarkTheme, SystemTheme)

    /**
     * The theme in use: [DarkModeUnavailable] when the configuration does not offer dark mode,
     * otherwise the option of the app's default night mode (any mode other than light or dark
     * reads as following the system).
     */
    @JvmStatic
    fun currentMode(): DarkModeOption {
        if (!AppServiceLocator.getConfig().isDarkModeAvailable()) {
            return DarkModeUnavailable
        }
        val nightMode = AppCompatDelegate.getDefaultNightMode()
        return options.firstOrNull { it.nightMode == nightMode } ?: SystemTheme
    }

    /**
     * Makes the theme whose key is [key] the app's theme, stored for the next start; AppCompat
     * recreates the started activities so that they show it. A key of no theme changes nothing.
     */
    @JvmStatic
    fun setMode(key: String) {
        val mode = options.firstOrNull { it.key == key } ?: return
        ThemeHelper.store(ThemeMode.entries.first { it.nightMode == mode.nightMode })
        AppCompatDelegate.setDefaultNightMode(mode.nightMode)
    }
}

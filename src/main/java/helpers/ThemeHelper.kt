package helpers

import androidx.appcompat.app.AppCompatDelegate

/** Reads the theme the app is shown in. */
object ThemeHelper {

    /**
     * The theme of the app's night mode: light or dark when one is forced, else the default one
     * (following the system, or not set yet).
     */
    @JvmStatic
    fun currentTheme(): ThemeModes =
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> ThemeModes.LIGHT
            AppCompatDelegate.MODE_NIGHT_YES -> ThemeModes.DARK
            else -> ThemeModes.DEFAULT
        }
}

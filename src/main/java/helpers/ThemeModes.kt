package helpers

import androidx.appcompat.app.AppCompatDelegate

/**
 * The theme the app is shown in, with the name reports give it ([value]) and the night mode it
 * stands for. [DEFAULT] follows the system.
 */
enum class ThemeModes(val value: Any?, val nightMode: Int) {
    DEFAULT("default", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT("light", AppCompatDelegate.MODE_NIGHT_NO),
    DARK("dark", AppCompatDelegate.MODE_NIGHT_YES),
}

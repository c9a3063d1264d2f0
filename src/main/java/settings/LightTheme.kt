package settings

import androidx.appcompat.app.AppCompatDelegate
import it.mivenia.android.R

/** The light theme, whatever the system setting. */
data object LightTheme : DarkModeOption("light", R.string.dark_mode_light, AppCompatDelegate.MODE_NIGHT_NO)

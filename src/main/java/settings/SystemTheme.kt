package settings

import androidx.appcompat.app.AppCompatDelegate
import it.mivenia.android.R

/** The theme follows the system's dark mode setting. */
data object SystemTheme : DarkModeOption("system", R.string.dark_mode_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

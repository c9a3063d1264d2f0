package settings

import androidx.appcompat.app.AppCompatDelegate
import it.mivenia.android.R

/** The dark theme, whatever the system setting. */
data object DarkTheme : DarkModeOption("dark", R.string.dark_mode_dark, AppCompatDelegate.MODE_NIGHT_YES)

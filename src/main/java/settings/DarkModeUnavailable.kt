package settings

import androidx.appcompat.app.AppCompatDelegate
import it.mivenia.android.R

/**
 * Dark mode is not offered by the app's configuration: the selector is hidden and the system
 * setting applies.
 */
data object DarkModeUnavailable : DarkModeOption(null, R.string.dark_mode_selector_label, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

package settings

import androidx.annotation.StringRes

/**
 * A choice of the app's theme in the dark mode picker: its [key] (the picker row's key), the
 * [titleRes] shown for it and the AppCompat night mode it stands for.
 */
sealed class DarkModeOption(
    val key: String?,
    @StringRes val titleRes: Int,
    val nightMode: Int,
)

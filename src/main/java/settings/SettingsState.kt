package settings

/** The settings screen's state: the selected [country] code, lower case. */
data class SettingsState(
    val country: String,
)

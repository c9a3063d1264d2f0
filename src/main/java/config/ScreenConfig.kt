package config

/** How a screen is set up: [enabled] tells whether its optional feature is on. */
data class ScreenConfig(val enabled: Boolean)

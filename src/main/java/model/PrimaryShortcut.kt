package model

/**
 * The primary shortcut of the home screen, shown when the configuration enables it.
 */
data object PrimaryShortcut : search4.Shortcut2

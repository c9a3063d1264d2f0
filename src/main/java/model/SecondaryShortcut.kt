package model

/**
 * The secondary shortcut of the home screen, shown when the configuration enables it.
 */
data object SecondaryShortcut : search4.Shortcut2

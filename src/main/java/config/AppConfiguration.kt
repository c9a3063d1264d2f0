package config

/** Where the home shortcuts lead: the base addresses and paths of the two shortcut pages. */
interface AppConfiguration {
    fun shortcutBaseUrl(): String
    fun shortcutPath(): String
    fun alternateShortcutBaseUrl(): String
    fun alternateShortcutPath(): String
}

package settings

/** Gives the settings the app runs with now. */
interface SettingsProvider {
    fun currentSettings(): Any?
}

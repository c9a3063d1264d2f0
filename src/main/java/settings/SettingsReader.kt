package settings

/** Reads the settings the user keeps on the device. */
interface SettingsReader {

    /** The setting under [key]; [defaultValue] when none is kept. */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
}

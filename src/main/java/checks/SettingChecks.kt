package checks

/**
 * Checks of the user's settings, callable as plain static functions.
 */
object SettingChecks {

    /** Whether the setting [flag] is switched on; a setting never stored counts as off. */
    @JvmStatic
    fun isEnabled(flag: Boolean?): Boolean = flag == true
}

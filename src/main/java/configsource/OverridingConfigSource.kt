package configsource

import overrides.ConfigOverrides

/**
 * Where the configuration reads its values: a value changed by hand on a test device (kept in the
 * app's preferences under "config_" followed by the value's key) wins over the build's default.
 * Overrides count only in debug builds; a release build always gets the defaults. The preferences
 * are read once, when the source is made at start.
 */
class OverridingConfigSource(private val overrides: ConfigOverrides) {

    /** Whether this is a debug build, the only kind where overrides apply. */
    val isDebugBuild: Boolean
        get() = overrides.isDebugBuild

    private val values: Map<String, *> =
        if (overrides.isDebugBuild) overrides.preferences.all else emptyMap<String, Any?>()

    private fun override(key: String): Any? = values[KEY_PREFIX + key]

    /** The text under [key], or [default] when none is set. */
    fun string(key: String, default: String): String =
        override(key)?.toString() ?: default

    /** The text under [key], or [default] (which may be null) when none is set. */
    fun optionalString(key: String, default: String?): String? =
        override(key)?.toString() ?: default

    /** The flag under [key], stored as a boolean or as the text "true"/"false". */
    fun boolean(key: String, default: Boolean): Boolean =
        when (val value = override(key)) {
            is Boolean -> value
            is String -> value.toBooleanStrictOrNull() ?: default
            else -> default
        }

    /** The whole number under [key], stored as a number or as its text. */
    fun int(key: String, default: Int): Int =
        when (val value = override(key)) {
            is Number -> value.toInt()
            is String -> value.trim().toIntOrNull() ?: default
            else -> default
        }

    /** The texts under [key], stored as a string set or as one comma-separated text. */
    fun stringList(key: String, default: List<String>): List<String> =
        when (val value = override(key)) {
            is Set<*> -> value.map { it.toString() }
            is String -> value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            else -> default
        }

    /** The numbers under [key], stored as one comma-separated text; [default] when any is not a number. */
    fun doubleList(key: String, default: List<Double>): List<Double> =
        when (val value = override(key)) {
            is String -> value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
                .map { it.toDoubleOrNull() ?: return default }
            else -> default
        }

    companion object {
        /** Prefix of the preference keys that hold overrides. */
        const val KEY_PREFIX = "config_"
    }
}

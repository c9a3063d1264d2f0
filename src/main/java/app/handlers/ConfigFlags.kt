package app.handlers

import com.google.android.gms.measurement.internal.MeasurementConfig

/**
 * The flags of the measurement service, read from [source] (its configuration) over the flags'
 * defaults. While [suppressed], the session timer is left alone when the app goes to the
 * background.
 */
class ConfigFlags : MeasurementConfig() {

    /** The configuration the flags are read from; null until the service sets it. */
    @JvmField
    var source: ServiceConfig? = null

    /** Whether the session timing is suppressed. */
    @JvmField
    var suppressed = false

    /** The packages that upload as debug builds. */
    @JvmField
    val settings: MutableSet<String> = HashSet()

    fun isSuppressed(): Boolean = suppressed

    /** Whether [flag] is on for [packageName] (null: for any package). */
    fun isEnabled(packageName: String?, flag: ConfigFlag<Boolean>): Boolean =
        flag.get(source?.values?.get(flag.name) as? Boolean)

    /** The value of [flag] for [packageName]. */
    fun getLong(packageName: String?, flag: ConfigFlag<Long>): Long =
        flag.get((source?.values?.get(flag.name) as? Number)?.toLong())
}

package J6

import android.content.Context

/*
 * Choosing between the copy of a dynamically loaded module bundled with the app and the one the
 * platform services provide, by their versions.
 */

/** Where the two versions of a module are read from. */
interface VersionSource {

    /** The version of module [moduleId] bundled with the app, 0 when there is none. */
    fun getFirstVersion(context: Context, moduleId: String): Int

    /**
     * The version of module [moduleId] the platform services provide, 0 when there is none;
     * [forceUpdate] asks for a fresh lookup.
     */
    fun getSecondVersion(context: Context, moduleId: String, forceUpdate: Boolean): Int

    /** Same as [getSecondVersion]. */
    fun k(context: Context, moduleId: String, forceUpdate: Boolean): Int = getSecondVersion(context, moduleId, forceUpdate)

    /** Same as [getFirstVersion]. */
    fun n(context: Context, moduleId: String): Int = getFirstVersion(context, moduleId)
}

/**
 * The outcome of a version choice: both versions read, and [selection] -1 for the bundled copy,
 * 1 for the provided one, 0 when neither exists.
 */
class VersionSelection {
    @JvmField
    var firstVersion: Int = 0

    @JvmField
    var secondVersion: Int = 0

    @JvmField
    var selection: Int = 0

    /** Same as [firstVersion]. */
    var a: Int
        get() = firstVersion
        set(value) {
            firstVersion = value
        }

    /** Same as [secondVersion]. */
    var b: Int
        get() = secondVersion
        set(value) {
            secondVersion = value
        }

    /** Same as [selection]. */
    var c: Int
        get() = selection
        set(value) {
            selection = value
        }
}

/** Decides which copy of a module to load. */
interface Collector {

    /** Reads both versions of module [s] from [ttl] and picks one. */
    fun computeBounds(context: Context, s: String, ttl: VersionSource): VersionSelection
}

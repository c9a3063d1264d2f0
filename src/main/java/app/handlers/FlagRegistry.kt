package app.handlers

import java.util.ArrayList
import java.util.Collections

/**
 * Every remote configuration flag the measurement code declares. The flag readers touch [flags]
 * before reading a value so that the registry is loaded first; the list is shared across threads.
 */
object FlagRegistry {
    @JvmField
    val flags: MutableList<Any> = Collections.synchronizedList(ArrayList())

    /** The same list as [flags], under the name the app helpers read. */
    @JvmStatic
    val registeredFlags: MutableList<Any>
        get() = flags

    /** The same list as [flags]. */
    @JvmStatic
    val all: MutableList<Any>
        get() = flags

    /** The same list as [flags], under the name the ad list helpers touch. */
    @JvmStatic
    val a: MutableList<Any>
        get() = flags
}

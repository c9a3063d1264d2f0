package app.background

import com.facebook.internal.Validate

/**
 * Argument checks of the Facebook SDK helpers.
 */
object ArgumentChecks {

    /** Throws IllegalArgumentException when [arg] is null or empty; [name] goes in the message. */
    @JvmStatic
    fun requireNotEmpty(arg: String?, name: String): String = Validate.notNullOrEmpty(arg, name)
}

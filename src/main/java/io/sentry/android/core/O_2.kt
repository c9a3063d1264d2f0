package io.sentry.android.core

import io.sentry.SentryOptions
import io.sentry.util.LoadClass

/**
 * Loads classes by name for the Sentry integrations; [b] tells whether a class is on the class
 * path.
 */
class O_2 : LoadClass() {

    @JvmField
    val b = ClassAvailability(this)

    class ClassAvailability(private val loadClass: LoadClass) {

        /**
         * True when [className] can be loaded; a failure is logged with the options' logger.
         */
        fun isAvailable(options: SentryOptions, className: String): Boolean =
            loadClass.isClassAvailable(className, options)
    }
}

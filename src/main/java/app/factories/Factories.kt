package app.factories

import android.content.Context
import io.sentry.internal.debugmeta.c_2

/**
 * Builds the helpers that the screens built without Hilt share.
 */
object Factories {
    /** Reports the errors of a screen, with [context] for the app's details. */
    fun errorReporter(context: Context): c_2 = c_2(context.applicationContext)
}

package app.monitoring

import android.content.Context
import io.sentry.Sentry

/**
 * Builds the reporter through which a screen sends the errors it caught to crash monitoring.
 */
object ReporterFactory {

    /** A reporter for the screens of [context]'s app. */
    @JvmStatic
    fun create(context: Context): ErrorReporter = ErrorReporter(context.packageName)
}

/**
 * Sends caught errors to Sentry, tagged with the [packageName] of the app that caught them.
 */
class ErrorReporter(private val packageName: String) {

    /** Reports [error], which the caller caught and handled, so it is not lost. */
    fun report(error: Throwable) {
        Sentry.captureException(error) { scope -> scope.setTag("package", packageName) }
    }
}

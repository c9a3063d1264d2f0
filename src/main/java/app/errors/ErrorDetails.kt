package app.errors

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * Extra detail lines for an error report. Each line is recorded in Sentry as an error-level
 * breadcrumb under the reporting [tag], so it travels with the next event sent.
 */
object ErrorDetails {

    @JvmStatic
    fun add(tag: String, detail: String) {
        val breadcrumb = Breadcrumb().apply {
            category = tag
            message = detail
            level = SentryLevel.ERROR
        }
        Sentry.addBreadcrumb(breadcrumb)
    }
}

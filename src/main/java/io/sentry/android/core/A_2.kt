package io.sentry.android.core

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * Breadcrumbs the application leaves on Sentry during its start.
 */
object A_2 {

    /**
     * Records that the default notification channel is being created, so that a crash while
     * creating it shows where the start was.
     */
    @JvmStatic
    fun m() {
        val breadcrumb = Breadcrumb()
        breadcrumb.category = "app.lifecycle"
        breadcrumb.message = "Creating the default notification channel"
        breadcrumb.level = SentryLevel.INFO
        Sentry.addBreadcrumb(breadcrumb)
    }
}

package app.deeplink

import app.analytics2.AnalyticsManager
import app.label.AnalyticsLoggable
import app.logging2.Logger3
import app.search5.UrlResolver
import app.search5.ValueHolder

/** Tracks [event] through this manager; the deeplink screens send their events under this name. */
internal fun AnalyticsManager.track(event: AnalyticsLoggable) {
    trackEvent(event)
}

/** The url resolver the repository holds; deeplinks are resolved through it. */
internal val ValueHolder.service: UrlResolver
    get() = urlResolver

/** Logs a recoverable deeplink error as a warning, with the error's message. */
internal fun Logger3.w(tag: String, error: Throwable) {
    warn(tag, error.message)
}

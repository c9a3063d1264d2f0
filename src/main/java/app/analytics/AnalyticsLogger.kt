package app.analytics

import android.os.Bundle

/** Takes the analytics events that crash reporting records, each as a bundle of parameters. */
interface AnalyticsLogger {

    /** Records the event described by [bundle]; a logger without an analytics backend skips it. */
    fun logCrashlyticsEvent(bundle: Bundle)
}

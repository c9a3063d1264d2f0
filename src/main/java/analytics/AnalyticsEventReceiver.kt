package analytics

import android.os.Bundle

/** Receives the analytics events the app logs, with their parameters and name. */
fun interface AnalyticsEventReceiver {
    fun onEvent(params: Bundle, name: String)
}

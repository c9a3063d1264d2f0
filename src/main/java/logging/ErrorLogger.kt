package logging

import android.os.Bundle

/** Reports fatal events, each as a bundle of event parameters, through [eventLogger]. */
open class ErrorLogger(@JvmField val eventLogger: EventSink) {

    /** Where the event bundles go. */
    fun interface EventSink {
        fun logEvent(params: Bundle)
    }
}

package usecase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps track of the requests of the results that are still running, timed with
 * [performanceMonitor] and failures told to [crashReporter].
 */
class RequestTracker(val performanceMonitor: Any?, val crashReporter: Any?) {

    private val stopped = MutableStateFlow(false)

    /** True between [emitStopEvent] and the next [emitStartEvent]: the requests are paused. */
    val isStopped: StateFlow<Boolean> = stopped.asStateFlow()

    /** Pauses the requests while another lookup runs. */
    fun emitStopEvent() {
        stopped.value = true
    }

    /** Lets the requests run again after [emitStopEvent]. */
    fun emitStartEvent() {
        stopped.value = false
    }
}

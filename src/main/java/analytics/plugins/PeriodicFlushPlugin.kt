/*
 * Once set up, launches a coroutine on the analytics flow scope that pushes a FLUSH through the
 * timeline every delayMs until teardown cancels it. Its own readiness never triggers a flush.
 */
package analytics.plugins

import analytics.system.Analytics
import analytics.EventType
import com.segment.analytics.kotlin.core.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PeriodicFlushPlugin : FlushPlugin {

    var delayMs = 0L
    var flushJob: Job? = null
    var started = false

    override fun reset() {}

    override fun setup(analytics: Analytics) {
        // The started flag makes repeated setup calls launch only one loop.
        if (!started) {
            started = true
            flushJob = analytics.flowHolder.scope.launch(analytics.flowHolder.dispatcher) {
                pollLoop(analytics)
            }
        }
    }

    override fun teardown() {
        if (started) {
            started = false
            flushJob?.cancel()
        }
    }

    override fun isReady() = false

    override fun onEvent(event: BaseEvent) {}

    private suspend fun CoroutineScope.pollLoop(analytics: Analytics) {
        // delayMs must be above 0 before setup. At the default of 0 the loop returns at once and
        // no flush is scheduled.
        if (delayMs <= 0) {
            return
        }

        while(isActive) {
            analytics.timeline().process(EventType.FLUSH)
            delay(delayMs)
        }
    }
}

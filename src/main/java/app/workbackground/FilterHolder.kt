package app.workbackground

import androidx.work.RunnableScheduler
import app.lifecycle.DispatchRunnable
import app.work.WorkToken

/**
 * Stops a work that runs longer than [timeoutMs]: [track] schedules the stop of a started work
 * through [launcher] (a work launcher) and [cancel] drops it once the work has ended.
 */
class FilterHolder(
    private val runnableScheduler: RunnableScheduler,
    @JvmField val launcher: Any,
    private val timeoutMs: Long,
) {
    private val lock = Any()
    private val tracked = HashMap<WorkToken, Runnable>()

    /** Schedules the stop of the work started with [token]. */
    fun track(token: WorkToken) {
        val stopRunnable = DispatchRunnable(6, this, token)
        synchronized(lock) { tracked.put(token, stopRunnable) }
        runnableScheduler.scheduleWithDelay(timeoutMs, stopRunnable)
    }

    /** Drops the scheduled stop of the work started with [token]. */
    fun cancel(token: WorkToken) {
        synchronized(lock) { tracked.remove(token) }?.let { runnableScheduler.cancel(it) }
    }
}

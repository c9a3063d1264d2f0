package timers

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Entries waiting for their due time, in due-time order; each due one goes to [dispatcher] once.
 * Checking runs as app.callbacks2.DispatchRunnable type 6.
 */
class TimerQueue(@JvmField val dispatcher: Dispatcher) {

    @JvmField
    val pending = ConcurrentLinkedQueue<TimedEntry>()

    /** Adds [entry]; entries must be added in due-time order. */
    fun add(entry: TimedEntry) {
        pending.add(entry)
    }

    fun interface Dispatcher {
        fun dispatch(entry: TimedEntry)
    }
}

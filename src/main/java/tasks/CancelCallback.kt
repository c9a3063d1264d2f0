package tasks

import app.callbacks2.DispatchRunnable
import java.util.concurrent.Executor

/** Tells [listener] on [executor] that a task was cancelled, unless [clear] ran first. */
class CancelCallback(private val executor: Executor, listener: CancelListener?) {

    @JvmField
    val lock = Any()

    /** The listener (a [CancelListener]), or null once cleared. */
    @JvmField
    var listener: Any? = listener

    fun onCanceled() {
        synchronized(lock) {
            if (listener == null) return
        }
        executor.execute(DispatchRunnable(this, 27))
    }

    fun clear() {
        synchronized(lock) {
            listener = null
        }
    }
}

package ui.lifecycle

import android.os.Handler
import android.os.Looper
import app.callbacks2.DispatchRunnable

/** Work that runs once on the main thread after [schedule], however often it is scheduled before it runs. */
class PendingTask(private val work: Runnable) {

    private val handler = Handler(Looper.getMainLooper())

    /** Whether a run is waiting. */
    @JvmField
    var scheduled = false

    fun schedule() {
        if (scheduled) return
        scheduled = true
        handler.post(DispatchRunnable(this, 2))
    }

    fun execute() {
        work.run()
    }
}

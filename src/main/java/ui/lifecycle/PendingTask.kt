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
        finished = true
    }

    /** Whether the work has run at least once. */
    @Volatile
    private var finished = false

    /** The state of the work: [TaskState.isFinished] once it has run. */
    val state: TaskState = TaskState()

    /**
     * Schedules the work for [target] (the view or holder it runs for): posted to the main thread
     * as [schedule] does.
     */
    @Suppress("UNUSED_PARAMETER")
    fun schedule(target: Any?) = schedule()

    /** Tells whether the work of this task has run. */
    inner class TaskState {
        fun isFinished(): Boolean = finished
    }
}

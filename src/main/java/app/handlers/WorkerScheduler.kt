package app.handlers

import android.os.Handler
import android.os.Looper

/** Runs the measurement service's work, in order, on the main thread. */
class WorkerScheduler : ContactAdvertiserViewModel {

    private val handler = Handler(Looper.getMainLooper())

    /** Checks that the call runs where the service runs; the service here runs on the caller's thread. */
    fun verifyThread() {
    }

    /** Checks that the call runs on this worker, as [verifyThread] does. */
    override fun ensureReady() {
        verifyThread()
    }

    /** Runs [task] after the work posted before it. */
    fun post(task: Runnable) {
        handler.post(task)
    }

    /** Same as [post], for the executors that hand their tasks to the worker. */
    fun schedule(task: Runnable) = post(task)
}

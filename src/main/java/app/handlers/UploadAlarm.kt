package app.handlers

import android.os.Handler
import android.os.Looper

/** Runs [task] once after a delay on the main thread, until cancelled. */
class UploadAlarm(private val task: Runnable) {

    private val handler = Handler(Looper.getMainLooper())

    /** Runs the task in [delayMillis], replacing a run scheduled before. */
    fun schedule(delayMillis: Long) {
        cancel()
        handler.postDelayed(task, delayMillis)
    }

    /** Drops a scheduled run. */
    fun cancel() {
        handler.removeCallbacks(task)
    }
}

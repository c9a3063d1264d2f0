package measurement

import android.os.Handler
import android.os.Looper
import com.google.android.gms.measurement.internal.a_2
import com.google.android.gms.measurement.internal.c_2

/**
 * Work of the measurement service [service] run after a delay on the main thread. [kind] names the
 * work: 1 retries the trigger URI registration [target] (a [c_2]), 2 runs a batch upload.
 */
class DelayedRunnable(private val target: Any, private val service: a_2, private val kind: Int) : Runnable {

    private val handler = Handler(Looper.getMainLooper())

    /** Runs the work in [delayMillis], replacing a run scheduled before. */
    fun schedule(delayMillis: Long) {
        cancel()
        handler.postDelayed(this, delayMillis)
    }

    /** Drops a scheduled run. */
    fun cancel() {
        handler.removeCallbacks(this)
    }

    /** Runs the work in [delayMillis] (at least), replacing a run scheduled before. */
    fun n(delayMillis: Long) = schedule(delayMillis)

    override fun run() {
        when (kind) {
            KIND_TRIGGER_RETRY -> (target as c_2).x()
            // The stand-in service has no upload transport, so a due upload is only logged.
            KIND_UPLOAD -> service.i.verbose.log("Upload due; no transport, batch kept")
            else -> service.i.error.logArg(kind, "Unknown delayed work. Kind")
        }
    }

    companion object {
        /** The kind of the retry of the trigger URI registration. */
        const val KIND_TRIGGER_RETRY = 1

        /** The kind of a scheduled batch upload. */
        const val KIND_UPLOAD = 2
    }
}

package measurement

import android.os.Handler
import android.os.Looper
import com.google.android.gms.measurement.internal.a_2
import com.google.android.gms.measurement.internal.c_2

/**
 * Work of the measurement service [service] run after a delay on the main thread. [kind] names the
 * work: 1 retries the trigger URI registration [target] (a [c_2]).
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

    override fun run() {
        when (kind) {
            KIND_TRIGGER_RETRY -> (target as c_2).x()
            else -> service.i.error.logArg(kind, "Unknown delayed work. Kind")
        }
    }

    companion object {
        /** The kind of the retry of the trigger URI registration. */
        const val KIND_TRIGGER_RETRY = 1
    }
}

package sync

import android.os.Handler
import android.os.Looper
import app.callbacks2.DispatchRunnable
import java.util.concurrent.Executor

/**
 * A sync repeated as [policySource] allows: each run waits for both tasks of [range] (a
 * ranges.TimeRange) on [executor], then the next run is scheduled. The run itself is
 * app.callbacks2.DispatchRunnable type 7.
 */
class SyncTask(
    @JvmField val policySource: SyncPolicy.Source,
    @JvmField val range: Any,
    @JvmField val executor: Executor,
) {
    /** The wall clock the policy is checked against. */
    @JvmField
    val clock: Any = System::currentTimeMillis

    private val handler = Handler(Looper.getMainLooper())

    private val run = DispatchRunnable(this, 7)

    @Volatile
    private var active = true

    fun isActive(): Boolean = active

    /** Runs the sync once the policy allows it. */
    fun scheduleNext() {
        if (!active) return
        handler.removeCallbacks(run)
        val delay = policySource.current().notBefore.time - System.currentTimeMillis()
        handler.postDelayed(run, delay.coerceAtLeast(0L))
    }

    fun cancel() {
        active = false
        handler.removeCallbacks(run)
    }
}

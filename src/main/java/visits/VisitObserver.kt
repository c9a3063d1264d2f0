package visits

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Counts the visits of the screen it is attached to: each start is a visit, and the time spent in
 * the foreground is summed up until the screen stops.
 */
class VisitObserver : DefaultLifecycleObserver {

    var visitCount: Int = 0
        private set

    var foregroundMillis: Long = 0L
        private set

    private var visitStartMillis: Long = -1L

    fun attach(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        visitCount++
        visitStartMillis = SystemClock.elapsedRealtime()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (visitStartMillis >= 0L) {
            foregroundMillis += SystemClock.elapsedRealtime() - visitStartMillis
            visitStartMillis = -1L
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}

package power

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import app.callbacks2.DispatchRunnable

/** A counted partial wake lock named [tag], force-released when a timeout passes. */
class WakeLockWrapper(context: Context, @JvmField val tag: String) {

    @JvmField
    val lock = Any()

    /** How many times it is held. */
    @JvmField
    var count = 0

    private val wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
        .apply { setReferenceCounted(false) }

    private val handler = Handler(Looper.getMainLooper())

    private val timeout = DispatchRunnable(this, 26)

    /** Holds it once more, released by force after [timeoutMillis]. */
    fun acquire(timeoutMillis: Long) {
        synchronized(lock) {
            count++
            wakeLock.acquire()
            handler.removeCallbacks(timeout)
            handler.postDelayed(timeout, timeoutMillis)
        }
    }

    fun isHeld(): Boolean = synchronized(lock) { count > 0 }

    /** Drops one hold; the lock goes when none is left. */
    fun release() {
        synchronized(lock) {
            if (count == 0) return
            count--
            if (count == 0) releaseAll()
        }
    }

    /** Drops every hold. */
    fun releaseAll() {
        synchronized(lock) {
            count = 0
            handler.removeCallbacks(timeout)
            if (wakeLock.isHeld) wakeLock.release()
        }
    }
}

package reporting

import android.os.Looper

/**
 * Thread checks for blocking work.
 */
object Threads {

    /** Throws [IllegalStateException] when called on the main thread. */
    @JvmStatic
    fun checkBackground() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Must not be called on the main thread" }
    }
}

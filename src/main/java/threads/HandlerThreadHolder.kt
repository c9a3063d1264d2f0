package threads

import android.os.Handler
import android.os.HandlerThread

/**
 * A background thread with a looper, started at once, and the [handler] its tasks are posted to.
 */
class HandlerThreadHolder(name: String) {

    /** The thread the tasks run on. */
    @JvmField
    val thread: HandlerThread = HandlerThread(name).apply { start() }

    /** Posts tasks to [thread]. */
    @JvmField
    val handler: Handler = Handler(thread.looper)

    /** Stops the thread once the tasks posted so far have run. */
    fun quit() {
        thread.quitSafely()
    }
}

// Stand-in for Crashlytics' Utils of an older firebase-crashlytics, under the package the app's
// minifier gave it (see j_2.kt): waiting for a task, even on the main thread.
package w8

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object u_2 {
    /** Seconds a wait lasts at most. */
    private const val TIMEOUT_SECONDS = 4L

    /**
     * The result of [task], waiting for it at most four seconds on any thread (the main one too);
     * throws TimeoutException when it does not end in time, and the task's error when it failed.
     */
    @JvmStatic
    fun a(task: Task<*>): Any? {
        val latch = CountDownLatch(1)
        task.addOnCompleteListener(Executor { it.run() }) { latch.countDown() }
        if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw TimeoutException()
        }
        if (task.isSuccessful) return task.result
        if (task.isCanceled) throw CancellationException("Task is already canceled")
        throw IllegalStateException(task.exception)
    }
}

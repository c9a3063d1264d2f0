package z8

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Blocking task helpers.
 */
object u0_2 {
    /** Waits for [task] and returns its result; see [Tasks.await]. */
    @JvmStatic
    fun <T> q(task: Task<T>): T = Tasks.await(task)

    /** A task that has already failed with [exception]; see [Tasks.forException]. */
    @JvmStatic
    fun <T> A(exception: Exception): Task<T> = Tasks.forException(exception)
}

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
}

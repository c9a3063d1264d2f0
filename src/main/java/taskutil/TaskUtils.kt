package taskutil

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Ready-made Play services tasks. */
object TaskUtils {

    /** A task already completed successfully with [result]. */
    @JvmStatic
    fun forResult(result: Any?): Task<Any?> = Tasks.forResult(result)
}

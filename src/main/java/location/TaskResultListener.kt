package location

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Hands the outcome of a location task to [function] once it completes: the task's result when it
 * succeeded, null when it failed or was cancelled.
 */
class TaskResultListener(private val function: (Any?) -> Unit) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        function(if (task.isSuccessful) task.result else null)
    }
}

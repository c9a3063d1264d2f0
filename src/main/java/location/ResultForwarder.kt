package location

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import tasks.TaskSource

/**
 * Hands the outcome of a task on to [completion]: a failure fails it, and a result completes it;
 * a task that succeeds with no result (such as registering for updates) leaves it to whatever
 * delivers the result later.
 */
class ResultForwarder(private val completion: TaskSource) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        val error = task.exception
        when {
            error != null -> completion.trySetException(error)
            task.isSuccessful && task.result != null -> completion.trySetResult(task.result)
        }
    }
}

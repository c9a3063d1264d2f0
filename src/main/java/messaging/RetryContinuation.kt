package messaging

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Ends a repeated messaging request: the reply bundle of the retry when it succeeded, else its
 * error is thrown so the task fails with it.
 */
class RetryContinuation private constructor() : Continuation<Any?, Any?> {

    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            throw task.exception ?: IllegalStateException("Retried request failed")
        }
        return task.result
    }

    companion object {
        @JvmField
        val instance = RetryContinuation()
    }
}

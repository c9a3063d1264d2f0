package tasks

import reactive.ReactiveChain
import java.util.concurrent.CancellationException

/** Play services tasks as reactive sources. */
object TaskUtils {

    /**
     * A source that, for each observer, waits for [task]: its result then the end, or its
     * failure (a cancelled task fails with [CancellationException]).
     */
    @JvmStatic
    fun toReactive(task: com.google.android.gms.tasks.Task<*>): ReactiveChain = ReactiveChain { observer ->
        task.addOnCompleteListener { done ->
            when {
                done.isSuccessful -> {
                    observer.onValue(done.result)
                    observer.onComplete()
                }
                done.isCanceled -> observer.onError(CancellationException("Task was cancelled"))
                else -> observer.onError(done.exception ?: IllegalStateException("Task failed"))
            }
        }
    }
}

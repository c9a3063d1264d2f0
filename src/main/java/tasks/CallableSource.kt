package tasks

import kotlin.coroutines.EmptyCoroutineContext

/** The value of [callable], not computed yet; [asTask] makes the task that computes it. */
class CallableSource<T>(private val callable: () -> T) {

    /** The task computing the value in the context of whoever awaits it. */
    fun asTask(): DeferredTask<Any?> = DeferredTask(EmptyCoroutineContext) { callable() }
}

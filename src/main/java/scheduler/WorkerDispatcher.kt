package scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** A coroutine dispatcher that runs work on the threads of [delegate]. */
open class WorkerDispatcher(private val delegate: CoroutineDispatcher) : CoroutineDispatcher() {

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)

    override fun toString(): String = delegate.toString()
}

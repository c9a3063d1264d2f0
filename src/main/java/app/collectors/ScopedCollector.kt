package app.collectors

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/**
 * The collector a flow builder's block emits through: it forwards each value to [downstream],
 * only from the coroutine that started the collection ([collectContext]) or one of its children
 * (emitting from another coroutine breaks the flow's order and throws IllegalStateException), and
 * only until it is released when the block ends.
 */
class ScopedCollector(
    private val downstream: FlowCollector<Any?>,
    private val collectContext: CoroutineContext,
) : flow.FlowCollector2 {

    @Volatile
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector used after its flow block has completed" }
        val emitContext = currentCoroutineContext()
        val collectJob = collectContext[Job]
        @OptIn(ExperimentalCoroutinesApi::class)
        val emitJob = generateSequence(emitContext[Job]) { it.parent }.firstOrNull { it === collectJob } ?: emitContext[Job]
        check(emitJob === collectJob) {
            "Flow invariant is violated: emission from another coroutine is detected. " +
                "Use channelFlow to emit from other coroutines."
        }
        downstream.emit(value)
    }

    /** Stops this collector: the block has ended and may no longer emit. */
    fun releaseIntercepted() {
        released = true
    }
}

package cm

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The emit step of a collector that runs in another coroutine context: each value it is called
 * with is emitted to [downstream]. [completion] is what a compiled suspend lambda would be built
 * with; it is not kept.
 */
class D_2(
    private val downstream: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        downstream.emit(value)
        return Unit
    }
}

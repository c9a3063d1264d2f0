package app.coroutines3

import flow.FlowCollector2
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import stream.ValueCollector
import stream.ValueFlow

/**
 * The body of [FlowCombiner.combineFlows], run in its scope: collects every flow of [flows] in
 * its own child coroutine and, once each has emitted, passes the latest values of all of them
 * (in an array from [arrayFactory]) to [transform] with [collector] after every new value.
 * [transform] is a suspending function taking the collector, the values and its continuation.
 */
class CombineLambda(
    private val collector: ValueCollector<Any?>,
    private val completion: Continuation<Unit>?,
    private val arrayFactory: Function0<Any?>,
    private val transform: Function3<Any?, Any?, Any?, Any?>,
    private val flows: Array<ValueFlow<*>>,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        scope as CoroutineScope
        val size = flows.size
        if (size == 0) return
        val latestValues = arrayOfNulls<Any?>(size)
        latestValues.fill(FlowCombiner.UNINITIALIZED_TOKEN)
        val updates = Channel<IndexedValue<Any?>>(size)
        val activeFlows = AtomicInteger(size)
        for (index in 0 until size) {
            scope.launch {
                try {
                    flows[index].collect(object : FlowCollector2 {
                        override suspend fun emit(value: Any?) {
                            updates.send(IndexedValue(index, value))
                        }
                    })
                } finally {
                    // The last flow to finish closes the channel, which ends the loop below.
                    if (activeFlows.decrementAndGet() == 0) {
                        updates.close()
                    }
                }
            }
        }
        var remainingAbsentValues = size
        for (update in updates) {
            if (latestValues[update.index] === FlowCombiner.UNINITIALIZED_TOKEN) {
                remainingAbsentValues--
            }
            latestValues[update.index] = update.value
            // Nothing is emitted until every flow has emitted at least once.
            if (remainingAbsentValues == 0) {
                @Suppress("UNCHECKED_CAST")
                val results = (arrayFactory.invoke() as Array<Any?>?) ?: arrayOfNulls(size)
                latestValues.copyInto(results)
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    transform.invoke(collector, results, continuation)
                }
            }
        }
    }
}

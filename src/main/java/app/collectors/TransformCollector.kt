package app.collectors

import app.flow.TransformFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The body that collects [flow] into [collector] within a scope (the argument it is run with, a
 * [CoroutineScope]): each upstream value first cancels the transform of the value before, then
 * starts its own in the scope, at once. The scope completes once the last transform has.
 * [continuation] is the coroutine it was made in, null for a fresh body.
 */
class TransformCollector(
    private val flow: TransformFlow,
    private val collector: FlowCollector<Any?>,
    private val continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        scope as CoroutineScope
        var previous: Job? = null
        flow.upstream.collect { value ->
            previous?.cancelAndJoin()
            previous = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                flow.transform(collector, value)
            }
        }
    }
}

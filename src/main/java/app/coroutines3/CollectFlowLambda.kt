package app.coroutines3

import concurrency.AsyncScope
import stream.FlowEmitting
import stream.ValueCollector

/**
 * Emits everything the flow produces in the given scope into [collector].
 */
class CollectFlowLambda(
    private val collector: ValueCollector<Any?>,
    private val sharedFlow: SharedFlowHost
) {

    suspend operator fun invoke(scope: AsyncScope) {
        // The channel is opened in the given scope, so it ends with that scope.
        val channel = sharedFlow.openChannel(scope)
        FlowEmitting.emitAll(collector, channel, true)
    }
}

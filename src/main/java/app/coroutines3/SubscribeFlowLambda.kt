package app.coroutines3

import channel.ProducerContext

/**
 * Sends the flow's values into the given producer.
 */
class SubscribeFlowLambda(
    private val sharedFlow: SharedFlowHost,
) {

    suspend operator fun invoke(scope: ProducerContext) {
        // Values are sent into the producer of the given scope.
        sharedFlow.sendTo(scope)
    }
}

package app.filter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catches the failure of a list state flow: the failure is dropped and [nextState] picks the
 * fallback value emitted in its place (see [emitNextState]).
 */
class ListStateLambda(
    private val arity: Int,
    private val nextState: Int,
    private val completion: Continuation<Unit>?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emitNextState(nextState)
    }
}

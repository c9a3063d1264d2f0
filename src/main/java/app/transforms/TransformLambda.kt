package app.transforms

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Transform of a flow whose values are flows themselves: with [kind] 3 each value is a flow
 * whose values are all emitted downstream (used with transformLatest, so a new inner flow
 * replaces the previous one).
 */
class TransformLambda(
    private val arity: Int,
    private val kind: Int,
    private val completion: Continuation<Unit>?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            3 -> collector.emitAll(value as Flow<Any?>)
            else -> throw IllegalArgumentException("Unknown transform kind $kind")
        }
    }
}

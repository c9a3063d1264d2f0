package composition

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The effect of a produced state: launched in the composition's effect scope, it runs [producer]
 * with a scope whose value is [result], so each value the producer sets lands in the remembered
 * state.
 */
class ProduceStateBlock(
    private val producer: Function2<*, *, *>,
    private val result: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val producerScope = StateProducerScope(result, (scope as CoroutineScope).coroutineContext)
        return (producer as Function2<Any?, Any?, Any?>).invoke(producerScope, continuation)
    }

    /** The producer's view of [state], running in [coroutineContext]. */
    private class StateProducerScope(
        state: MutableState<Any?>,
        override val coroutineContext: CoroutineContext,
    ) : ProduceStateScope<Any?>, MutableState<Any?> by state {

        /** Suspends until the producer is cancelled, then runs [onDispose]. */
        override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
            try {
                suspendCancellableCoroutine<Nothing> { }
            } finally {
                onDispose()
            }
        }
    }
}

package lifecycle

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The producer of a lifecycle-aware state: called with the state's producer scope, it collects
 * [flow] into the state each time [lifecycle] reaches [minActiveState], and stops collecting when
 * the lifecycle falls below it; an [EmptyCoroutineContext] collects in the producer's own context,
 * any other [context] collects in that one.
 */
class LifecycleCollectBlock(
    private val lifecycle: Lifecycle,
    private val minActiveState: Lifecycle.State,
    private val context: CoroutineContext,
    private val flow: Flow<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val state = scope as ProduceStateScope<Any?>
        val block: suspend () -> Unit = {
            lifecycle.repeatOnLifecycle(minActiveState) {
                if (context == EmptyCoroutineContext) {
                    flow.collect { state.value = it }
                } else {
                    withContext(context) {
                        flow.collect { state.value = it }
                    }
                }
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

package app.registration2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.dispatch.ViewStateCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine the registration's user step runs on its view lifecycle: renders the
 * registration's states into the step's fields (kind 18 of the state collector) while the view is
 * at least started. The completion argument is not kept; each launch gets its own.
 */
class ViewLifecycleCollector(
    private val fragment: RegistrationUserFragment,
    private val lifecycleOwner: LifecycleOwner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { collect() }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }

    private suspend fun collect() {
        fragment.viewModelLazy.value.uiState
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect(ViewStateCollector(fragment, 18))
    }
}

package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * An effect launched in composition (as LaunchedEffect does): once remembered, [task] runs in a
 * coroutine of [parentCoroutineContext] (the composition's apply context); it is cancelled when
 * the effect leaves the composition or is replaced, and a new remember restarts it.
 */
class b_2(
    parentCoroutineContext: CoroutineContext,
    private val task: Function2<*, *, *>,
) : RememberObserver {

    private val scope = CoroutineScope(parentCoroutineContext)
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        job?.cancel(java.util.concurrent.CancellationException("Old job was still running!"))
        job = scope.launch(block = task as suspend CoroutineScope.() -> Unit)
    }

    override fun onForgotten() {
        job?.cancel(java.util.concurrent.CancellationException("The effect left the composition"))
        job = null
    }

    override fun onAbandoned() {
        job?.cancel(java.util.concurrent.CancellationException("The effect left the composition"))
        job = null
    }
}

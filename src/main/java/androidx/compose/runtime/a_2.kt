package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A coroutine scope remembered in composition: it is cancelled when it leaves the composition or
 * the composition is abandoned.
 */
class a_2(
    /** The scope. */
    @JvmField val a: CoroutineScope,
) : RememberObserver {

    override fun onRemembered() {}

    override fun onForgotten() {
        a.cancel(LeftCompositionCancellationException())
    }

    override fun onAbandoned() {
        a.cancel(LeftCompositionCancellationException())
    }

    private class LeftCompositionCancellationException :
        java.util.concurrent.CancellationException("The coroutine scope left the composition")
}

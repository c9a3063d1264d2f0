@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import androidx.compose.ui.platform.AndroidComposeView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Keeps the accessibility nodes of the holder's view up to date with its layout while the composition is active: the effect a composition launches for its [holder]. [continuation] is the generated
 * code's completion slot and is not used.
 */
class HolderLaunchEffect(
    private val holder: AndroidViewHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { (holder.view as AndroidComposeView).boundsUpdatesAccessibilityEventLoop() }.startCoroutineUninterceptedOrReturn(completion)
}

package app.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The check of the current user's account that the main screen launches on its first start: signs
 * the pending user in again ([performSignIn]); with [MainViewModel.isFirstLaunch] set, a successful
 * sign-in schedules the first-launch sync. [completion] is unused (null from the launcher); the
 * launcher passes the coroutine's own continuation to [invoke].
 */
class SubscriptionCheck(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { viewModel.performSignIn() }).startCoroutineUninterceptedOrReturn(continuation)
}

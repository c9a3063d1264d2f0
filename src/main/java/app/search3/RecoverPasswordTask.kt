package app.search3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The password recovery request for [email], as the coroutine body (in its JVM calling form) that
 * the view model's scope launches; see [recoverPassword]. [completion] is the continuation a
 * resumed copy would report to; a new request starts with none.
 */
class RecoverPasswordLambda(
    private val viewModel: SearchViewModel,
    private val email: String,
    @Suppress("unused") private val completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<*>, Any?> {

    /** Runs the request; gives COROUTINE_SUSPENDED while it waits, [continuation] then gets the outcome. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { recoverPassword(viewModel, email) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

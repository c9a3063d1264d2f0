@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package concurrency

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn

/**
 * The scope of a suspending call that runs child coroutines (such as the collectors of combined
 * flows): it completes once they all have, and then resumes [caller] with the outcome.
 * [marker] is the default-argument marker the callers pass along; it changes nothing.
 */
class ScopedTask(context: CoroutineContext, caller: Continuation<Unit>, marker: Int) :
    ScopeCoroutine<Unit>(context, caller), (Any?, suspend (Any?) -> Unit) -> Any? {

    /**
     * Runs [block] with [receiver] in this scope without dispatching: returns
     * COROUTINE_SUSPENDED while the scope or its children still run, else the block's result.
     */
    fun <R> startUndispatched(receiver: R, block: suspend R.() -> Unit): Any? =
        startUndispatchedOrReturn(receiver, block)

    /** Same as [startUndispatched]. */
    override fun invoke(receiver: Any?, block: suspend (Any?) -> Unit): Any? = startUndispatched(receiver, block)
}

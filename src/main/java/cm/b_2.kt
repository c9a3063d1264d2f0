package cm

import app.coroutines3.FlowCombiner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The undispatched context switch of the flow collectors. */
object b_2 {

    /**
     * Runs [block] with [value] in [context], at once on this thread (not dispatched), with the
     * thread state of [context] ([countOrElement], see [dm.u_2.b]) set for the call.
     */
    @JvmStatic
    suspend fun c(context: CoroutineContext, value: Any?, countOrElement: Any?, block: D_2): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            FlowCombiner.withContextUndispatched(context, value, countOrElement, block, continuation)
        }
}

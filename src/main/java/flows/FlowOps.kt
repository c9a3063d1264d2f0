package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Flow reads made from code that holds the continuation of its suspended call. */
object FlowOps {

    /**
     * The first value of [flow], for the suspended call [callback] belongs to: returns it when it is
     * there at once, or the suspended marker, [callback] then being resumed with it.
     */
    @JvmStatic
    fun collectState(flow: Flow<*>, callback: Continuation<Any?>): Any? {
        val first: suspend () -> Any? = { flow.first() }
        return first.startCoroutineUninterceptedOrReturn(callback)
    }
}

package dispatching

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Moves suspend blocks held as plain function objects to another context.
 */
object ContextSwitch {

    /**
     * Runs [block] in [context] and returns its result.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun withContext(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)
}

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs suspend blocks held as plain function objects.
 */
object CoroutineRunner {

    /**
     * Runs [block] in [context] and returns its result.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> runWith(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<T>, Any?>): T =
        withContext(context, block as suspend CoroutineScope.() -> T)
}

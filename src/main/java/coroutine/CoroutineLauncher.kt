package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Entry points for starting coroutines; same as [coroutines.CoroutineLauncher].
 */
object CoroutineLauncher {

    /** See [coroutines.CoroutineLauncher.launch]. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        defaults: Int,
    ): Job = coroutines.CoroutineLauncher.launch(scope, context, start, block, defaults)

    /** Runs [block] in [context] and returns its result. */
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn
import kotlinx.coroutines.runBlocking as runBlockingIn
import kotlinx.coroutines.withContext as withContextIn

/**
 * Starts coroutines for code that is not itself a coroutine. A null context or start means the
 * default one; [defaults] is accepted for callers that pass a mask of defaulted arguments.
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int = 0,
    ): Job = scope.launchIn(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** [launch] for Java callers. */
    @JvmStatic
    fun n(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = launch(scope, context, start, block, defaults)

    /** Runs [block] and blocks the calling thread until it ends. */
    @JvmStatic
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = runBlockingIn(EmptyCoroutineContext, block)

    /** Runs [block] in [context] and blocks the calling thread until it ends. */
    @JvmStatic
    fun <T> blockingRun(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = runBlockingIn(context, block)

    /** Runs [block] in [context] and returns its result. */
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContextIn(context, block)
}

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Entry points for starting coroutines from code that holds its suspend blocks as plain function
 * objects.
 */
object CoroutineLauncher {

    /**
     * Launches [block] in [scope]. Bit 1 of [defaults] means [context] is not given (the empty
     * context is used) and bit 2 that [start] is not given ([CoroutineStart.DEFAULT]).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        defaults: Int,
    ): Job {
        val launchContext = if (defaults and 1 != 0) EmptyCoroutineContext else context!!
        val launchStart = if (defaults and 2 != 0) CoroutineStart.DEFAULT else start!!
        return scope.launch(launchContext, launchStart, block as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Runs [block] in [context] and returns its result.
     */
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /**
     * Same as [withContext].
     */
    @JvmStatic
    suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /**
     * Same as [withContext].
     */
    @JvmStatic
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /**
     * Runs [block] on the calling thread, blocking it until the block completes.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> runBlocking(block: Function2<CoroutineScope, Continuation<T>, Any?>): T =
        kotlinx.coroutines.runBlocking(EmptyCoroutineContext, block as suspend CoroutineScope.() -> T)

    /** Runs the suspend [block] on the calling thread, blocking it until the block completes. */
    @JvmStatic
    @JvmName("runBlockingSuspend")
    fun <T> runBlocking(block: suspend (CoroutineScope) -> T): T =
        kotlinx.coroutines.runBlocking(EmptyCoroutineContext) { block(this) }
}

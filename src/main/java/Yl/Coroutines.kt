package Yl

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch as launchCoroutine

/*
 * The coroutine library under the names the app's code uses for it.
 */

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

/**
 * Starts block in this scope.
 */
fun kotlinx.coroutines.CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
): Job = launchCoroutine(context, start, block)

/**
 * Runs block in context and returns its result.
 */
suspend fun <T> s(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
    withContext(context, block)

/**
 * The dispatchers: a is the one for blocking input and output.
 */
object Q_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.IO
}

/**
 * Coroutine builders.
 */
object F_2 {
    /**
     * Starts block in scope; bit 1 of defaults means no context was given, bit 2 no start mode.
     */
    @JvmStatic
    fun n(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launchCoroutine(
        if (defaults and 1 != 0) EmptyCoroutineContext else context!!,
        if (defaults and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block,
    )

    /**
     * A job whose children fail independently of each other.
     */
    @JvmStatic
    fun c(): CompletableJob = SupervisorJob()

    /**
     * Runs block in context and returns its result.
     */
    @JvmStatic
    suspend fun <T> s(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
        withContext(context, block)
}

/**
 * Scope factory.
 */
object D_2 {
    @JvmStatic
    fun a(context: CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}

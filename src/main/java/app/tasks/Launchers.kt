package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine launching for callers that pass every argument.
 */
object Launchers {

    /**
     * Launches [block] in [scope]; a null [context] or [start] uses the defaults. [defaultsMask]
     * tells which arguments the caller left to their defaults and is otherwise unused.
     */
    @JvmStatic
    fun start(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

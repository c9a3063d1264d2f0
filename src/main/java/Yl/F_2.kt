package Yl

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine

/**
 * The coroutine builders in the static form the app's Java code calls them in.
 */
object F_2 {

    /**
     * Starts [block] in [scope], as `scope.launch(context, start, block)` does. [defaults] marks
     * the arguments left out: bit 1 uses the empty context in place of [context], bit 2 the default
     * start in place of [start].
     */
    @JvmStatic
    fun n(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job {
        val launchContext = if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context
        val launchStart = if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launchCoroutine(launchContext, launchStart, block)
    }
}

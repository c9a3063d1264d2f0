package launcher

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts coroutines for callers written without Kotlin's default arguments. Open, so the objects
 * that build a screen's locations can stand where a launcher is asked for.
 */
open class CoroutineLauncher {
  companion object {
    /**
     * Launches [block] in [scope]. In [defaults], bit 1 means "no context given" and bit 2 "no
     * start mode given"; an absent one takes the usual default.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job {
        val launchContext = if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context
        val launchStart = if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launch(launchContext, launchStart, block)
    }

    /**
     * Launches [block] on the default dispatcher, outside any caller's scope; nothing waits for it.
     */
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.Default).launch(block = block)
}
}

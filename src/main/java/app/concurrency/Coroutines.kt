package app.concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Coroutine state checks for callers outside coroutine builders. */
object Coroutines {
    /** True while [scope]'s job is neither completed nor cancelled. */
    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}

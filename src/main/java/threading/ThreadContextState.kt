@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Installs and removes the thread-local state of a coroutine context (its thread context
 * elements) around code that runs in that context on the current thread.
 */
object ThreadContextState {

    /**
     * Sets the thread state of [context] on the current thread; [countOrElement] is the count of
     * its thread context elements, or the only one, as found beforehand (null to look them up).
     * Returns the previous state to hand to [restore].
     */
    @JvmStatic
    fun update(context: CoroutineContext, countOrElement: Any?): Any? = updateThreadContext(context, countOrElement)

    /** Puts back the thread state [previousState] that [update] returned for [context]. */
    @JvmStatic
    fun restore(context: CoroutineContext, previousState: Any?) {
        restoreThreadContext(context, previousState)
    }
}

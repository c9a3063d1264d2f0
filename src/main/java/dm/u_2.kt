@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dm

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.threadContextElements

/** The thread context helpers of the flow collectors. */
object u_2 {

    /**
     * The thread context elements of [context]: their count, or the only one, as handed to the
     * undispatched context switch ([cm.b_2.c]).
     */
    @JvmStatic
    fun b(context: CoroutineContext): Any = threadContextElements(context)
}

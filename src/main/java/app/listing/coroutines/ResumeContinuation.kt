/*
 * Holds the locals and the resume result of a suspended TaskWrapper.dispatchWithRetry call; on
 * resume it re-enters that method with null arguments and itself as continuation, which is where
 * the kept fields are read back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.listing.coroutines

import app.analytics2.EntryPoint
import app.core.TaskWrapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation(
    @JvmField val owner: TaskWrapper,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    // Locals of dispatchWithRetry kept across suspension points
    @JvmField var keys: Set<*>? = null
    @JvmField var source: TaskWrapper? = null
    @JvmField var state: EntryPoint? = null
    @JvmField var tag: String? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o
        // Sets the sign bit while the stored step stays in the low bits.
        label = label or Integer.MIN_VALUE
        return owner.dispatchWithRetry(null, null, null, this)
    }
}

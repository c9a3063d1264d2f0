/*
 * Holds the state of another suspended ThreadUiFlowCollector.emit path. It has the same fields and
 * the same resume steps as YFlowEmitContinuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package app.messaging.thread

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class YFlowEmitRetryContinuation(
    val owner: ThreadUiFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering emit
        label = label or Int.MIN_VALUE
        // emit is re-entered with null and this frame, and its return value is passed back up
        // unchanged.
        return owner.emit(null, this)
    }
}

/*
 * Holds the suspended state of a second MappingFlowCollector.emit path. On resume, invokeSuspend
 * stores the outcome, flags label and calls emit with this frame, the same way as
 * DFlowEmitContinuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package app.messaging.thread

import app.continuations.MappingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DFlowEmitStateContinuation(
    val owner: MappingFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering emit
        label = label or Int.MIN_VALUE
        // Returns whatever emit returns, which may be another suspension or the final value.
        return owner.emit(null, this)
    }
}

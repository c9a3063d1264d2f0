// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.actions

import app.continuations.MappingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Same resume frame as for SwitchingCollector, here for MappingFlowCollector.emit, with only
 * result and label.
 */
class FlowEmitContinuation(
    val emitter: MappingFlowCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Passes null as the value with this frame; whatever emit returns, including
        // COROUTINE_SUSPENDED, is returned to the caller.
        return emitter.emit(null, this)
    }
}

// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.actions

import app.note.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Frame passed to SwitchingCollector.emit so that, once emit suspends, resuming calls emit again
 * with this same object.
 */
class CollectorEmitContinuation(
    val emitter: SwitchingCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0
    var collector: SwitchingCollector? = null
    var state: FlowCollector<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing Int.MIN_VALUE sets only the sign bit and keeps the step in the low bits: 1 becomes
        // -2147483647.
        this.label = this.label or Int.MIN_VALUE
        return emitter.emit(null, this)
    }
}

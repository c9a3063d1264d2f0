// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package zone2

import app.continuations.MappingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation for MappingFlowCollector.emit. Each resumption stores the result, flags label and
 * calls emit once more with this object, returning what emit returns.
 */
class FourthFlowEmitContinuation(
    val collector: MappingFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added by this OR, so label turns negative while its lower bits keep
        // the previous state.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}

// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package zone2

import app.note.SwitchingCollector
import flow.FlowCollector2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation for SwitchingCollector.emit. It records the resumed result, sets the top bit of
 * label and re-enters emit with itself, returning emit's result.
 */
class SearchFlowEmitContinuation(
    val searchCollector: SwitchingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    /**
     * collector, boundaryCache and boundary are declared here, but this class never writes them.
     */
    var collector: SwitchingCollector? = null
    var boundaryCache: FlowCollector2? = null
    var boundary: ZoneListState? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return searchCollector.emit(null, this)
    }
}

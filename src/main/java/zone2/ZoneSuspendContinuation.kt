// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package zone2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation for loadInitialZones. When resumed, it records the result, sets the sign bit of
 * label and calls loadInitialZones again on the same view model with itself.
 */
class ZoneSuspendContinuation(
    val zoneViewModel: ZoneViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * This field is not set anywhere in this class.
     */
    var viewModel: ZoneViewModel? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return zoneViewModel.loadInitialZones(this)
    }
}

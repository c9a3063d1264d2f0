/*
 * Holds the state of a suspended ProfileHelper.loadProfileWithContinuation call. On resume, it
 * keeps the result and calls that method again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package suggest

import app.core.ProfileHelper
import app.usecase.UnitResult
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation(
    val repository: ProfileHelper,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField
    var source: UnitResult? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks that the call is resuming through this continuation.
        label = label or Int.MIN_VALUE
        return repository.loadProfileWithContinuation(null, this)
    }
}

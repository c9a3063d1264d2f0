/*
 * A continuation that stores the value it is resumed with and flags itself before re-entering
 * ConsentStepHandler.handleStep.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package continuation

import consent.ConsentStepHandler
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingContinuation(
    val handler: ConsentStepHandler,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    /**
     * The value delivered on resume, which the handler can read because it receives this
     * continuation.
     */
    var result: Result<Any?> = Result.success(null)
    var stateBits: Int = 0

    public override fun invokeSuspend(res: Result<Any?>): Any? {
        this.result = res
        // Marks the continuation as resumed before re-entering the handler
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return handler.handleStep(null, this)
    }
}

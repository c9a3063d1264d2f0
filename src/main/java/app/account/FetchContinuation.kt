// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.account

import kotlin.coroutines.jvm.internal.ContinuationImpl
import usecase.Outcome

/**
 * Continuation whose resumption stores the result and re-enters owner.fetch with itself and 0L.
 */
public class FetchContinuation(
    @JvmField val owner: LoginRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var repository: LoginRepository? = null
    @JvmField var outcome: Outcome? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label, keeping its low bits, before fetch is re-entered with this
        // same continuation.
        label = label or Int.MIN_VALUE
        return owner.fetch(0L, this)
    }
}

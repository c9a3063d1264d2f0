@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package app.session

import kotlin.coroutines.jvm.internal.ContinuationImpl
import source.DefaultSource

/**
 * Keeps the suspended state of [DefaultSource.execute] and re-enters it when resumed.
 */
class SuspendContinuation(@JvmField val delegate: DefaultSource, delegate2: ContinuationImpl) : ContinuationImpl(delegate2) {
    @JvmField
    var label: Int = 0

    @JvmField
    var savedState: Any? = null
    @JvmField
    var suspendResult: Any? = null


    /**
     * Stores the resumed value, then re-enters execute with this continuation so it continues from
     * label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result.value

        // The sign bit marks that the call is being resumed
        label = label or Int.MIN_VALUE

        return delegate.execute(null, this)
    }
}

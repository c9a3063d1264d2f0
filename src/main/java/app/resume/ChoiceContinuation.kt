/*
 * Resumption object for ChoiceOwner.choose. On resume it stores the result, sets label's sign bit
 * and calls choose again with null, false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package app.resume

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChoiceContinuation(
    val owner: ChoiceOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.choose(null, false, this)
    }
}

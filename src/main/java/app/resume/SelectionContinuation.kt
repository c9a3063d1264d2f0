/*
 * Same resume pattern for ChoiceOwner.select. The result is saved, label gets its sign bit, and
 * select runs again with null and false; source, value, pending and index sit alongside.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package app.resume

import app.usecase.UnitResult
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SelectionContinuation(
    val owner: ChoiceOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var source: ChoiceOwner? = null
    var value: Any? = null
    var pending: UnitResult? = null
    var index: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.select(null, false, this)
    }
}

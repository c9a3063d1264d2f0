/*
 * Carries a suspended PickerComposables.loadItems call between suspensions. When resumed, it
 * records the result, flags its label and calls loadItems again. That call passes every argument
 * as null and only this object as the continuation, so loadItems can read nothing else from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package app.picker

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadItemsContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var state: MutableState<Any?>? = null
    var callback: (() -> Unit)? = null
    var title: String? = null
    var subtitle: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so the resumed call can tell it apart from a
        // fresh start. For example, a label of 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        return PickerComposables.loadItems(
            controller = null,
            items = null,
            selectedOne = null,
            selectedTwo = null,
            selectedThree = null,
            onSelected = null,
            continuation = this
        )
    }
}

/*
 * Keeps the suspended state of an EditSearchViewModel call: the resumed result, a state label and
 * a SearchLoader held across suspension. On resume it stores the result, sets the sign bit of
 * state and re-enters continueWith on the view model with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package app.search.alerts

import app.search7.SearchLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EditSearchViewModelContinuation : ContinuationImpl {
    var result: Any? = null
    var state = 0
    var searchSession: SearchLoader? = null
    private val owner: EditSearchViewModel

    constructor(obj: EditSearchViewModel, continuation: Continuation<Any?>?) : super(continuation) {
        owner = obj
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj
        state = state or Int.MIN_VALUE
        return owner.continueWith(null, this)
    }

}

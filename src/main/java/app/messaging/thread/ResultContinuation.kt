/*
 * Holds the suspended state of scanUnreadSeparator between resumptions: invokeSuspend stores the
 * incoming result, sets label's top bit, then calls scanUnreadSeparator again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.messaging.thread

import chatscreen.scanUnreadSeparator
import app.animation2.ListRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner:  ListRepository? = null
    var step:   Int = 0
    var mode:   Int = 0
    var result: Any? = null
    var label:  Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        label = label or Integer.MIN_VALUE
        return scanUnreadSeparator(null, this)
    }
}

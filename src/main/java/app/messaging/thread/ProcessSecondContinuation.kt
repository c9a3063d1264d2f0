/*
 * Keeps the locals of MessagingThreadDetailViewModel.sendAttachments while it is suspended:
 * analytics objects, two strings, an item list and one counter. invokeSuspend stores the outcome,
 * sets the resume flag on labelState and then calls sendAttachments again with owner and this
 * frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package app.messaging.thread

import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProcessSecondContinuation(
    val owner: MessagingThreadDetailViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var dataSource: AnalyticsManager? = null
    var tempSource: EntryPoint? = null
    var name: String? = null
    /**
     * A saved String. Step tracking uses labelState.
     */
    var label: String? = null
    var items: ArrayList<Any?>? = null
    var count: Int = 0
    var result: Any? = null
    var labelState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the suspend function
        labelState = labelState or Int.MIN_VALUE
        // null takes the place of the second argument, and the saved fields carry the state.
        return MessagingThreadDetailViewModel.sendAttachments(owner, null, this)
    }
}

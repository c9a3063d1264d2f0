/*
 * Resumption object for SuspendBlock.handle. On resume it keeps the result, sets label's sign bit
 * and calls handle again with null and false. Because that call passes no real arguments,
 * callback, selected and index are stored on this object for handle to read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package app.resume

import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.markers2.MarkersSearchParams
import app.handler.SuspendBlock

class LambdaContinuation(
    val block: SuspendBlock,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var callback: SuspendBlock? = null
    var selected: MarkersSearchParams? = null
    var index: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return block.handle(null, false, this)
    }
}

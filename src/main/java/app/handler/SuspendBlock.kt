package app.handler

import app.markers2.MarkersSearchParams
import kotlin.coroutines.Continuation

/**
 * A suspending step written as a state machine: [handle] runs it with [params], and is called
 * again through [continuation] when it resumes.
 */
fun interface SuspendBlock {
    fun handle(params: MarkersSearchParams?, resumed: Boolean, continuation: Continuation<Any?>): Any?
}

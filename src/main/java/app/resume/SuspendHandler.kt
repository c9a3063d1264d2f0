/*
 * A single-method fun interface, so a lambda taking params, a flag and a continuation can be
 * passed wherever a SuspendHandler is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.resume

import app.markers2.MarkersSearchParams
import kotlin.coroutines.jvm.internal.ContinuationImpl

fun interface SuspendHandler {
    fun handle(params: MarkersSearchParams?, flag: Boolean, continuation: ContinuationImpl?): Any?
}

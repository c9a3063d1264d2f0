/*
 * Holds the state of AdUseCase.loadGeoHashSearch while it is suspended. The fields keep their
 * values between the call that suspends and the resume. invokeSuspend saves the result, sets the
 * sign bit of label and calls loadGeoHashSearch again with this object as its continuation. The
 * Suppress annotation lets the class extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.map.geo

import app.markers.GeoHashSearchData
import app.settings.AdUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation(private val stateMachine: AdUseCase, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var firstStage: AdUseCase? = null
    var secondStage: GeoHashSearchData? = null
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return stateMachine.loadGeoHashSearch(null, null, this)
    }
}

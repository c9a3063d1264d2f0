@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.resume

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Owner of the suspending choose and select steps. Each is called with a null continuation on a
 * fresh call and with its saved frame (ChoiceContinuation, SelectionContinuation) when resumed.
 */
interface ChoiceOwner {
    fun choose(value: Any?, flag: Boolean, continuation: ContinuationImpl?): Any?

    fun select(value: Any?, flag: Boolean, continuation: ContinuationImpl?): Any?
}

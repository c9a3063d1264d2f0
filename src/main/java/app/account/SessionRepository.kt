package app.account

import api.AccountApi
import kotlin.coroutines.Continuation

/**
 * The account session calls. [process] is a suspending step written out with its continuation: a
 * fresh call gets the caller's continuation, a resumed one its saved frame
 * ([ProcessContinuation]); it sends the account call ([ProcessSuspendLambda]) and gives its
 * outcome, or COROUTINE_SUSPENDED while the call is running.
 */
interface SessionRepository {

    /** The account endpoints the session calls go to. */
    val api: AccountApi

    fun process(value: Any?, continuation: Continuation<Any?>): Any?
}

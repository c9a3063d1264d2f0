package app.account

import api.AccountApi
import io.sentry.internal.debugmeta.c_2
import kotlin.coroutines.Continuation

/**
 * The login calls of the account. [fetch] is a suspending step written out with its continuation:
 * a fresh call gets the caller's continuation, a resumed one its saved frame
 * ([FetchContinuation]); it gives the outcome of the call, or COROUTINE_SUSPENDED while the call
 * is running.
 */
interface LoginRepository {

    /** The account endpoints the login requests go to. */
    val api: AccountApi

    /** The app session, whose installation id is sent with every login request. */
    val session: c_2

    fun fetch(value: Long, continuation: Continuation<Any?>): Any?
}

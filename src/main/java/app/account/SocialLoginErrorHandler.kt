package app.account

import app.logging2.Logger3

/**
 * Sees the error a social login ends with, before its subscriber does: the failure is logged with
 * the operation's form, and still reaches the subscriber.
 */
class SocialLoginErrorHandler(private val operation: SocialLoginOperation) : Tm.Consumer {
    override fun accept(o: Any?) {
        val error = o as Throwable
        Logger3.exception("SocialLoginOperation", error)
    }
}

package login

import app.account.credentials.LoginSource

/**
 * How a login result is marked when nothing else is known about it: a plain login of an account
 * that already existed.
 */
object LoginError2 {

    /** The source a login result gets by default, [LoginSource.LOGIN]. */
    @JvmField
    val defaultError: LoginSource = LoginSource.LOGIN
}

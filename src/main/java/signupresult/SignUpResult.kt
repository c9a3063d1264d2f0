package signupresult

import session.SessionToken

/** A completed registration: the new session's [token] and the [userHolder] of its user. */
data class SignUpResult(val token: SessionToken, val userHolder: UserHolder)

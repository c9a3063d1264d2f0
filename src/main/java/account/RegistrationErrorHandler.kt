package account

import Pm.h_2
import session.SessionToken
import signup.SignUpRequest

/**
 * Handles a failed login of a user who has no account yet: when [canRegister] holds and the
 * [pendingRegistration] has every credential, the account is registered with [accountService]
 * instead of reporting the error.
 */
class RegistrationErrorHandler(
    @JvmField val canRegister: Boolean,
    @JvmField val pendingRegistration: PendingRegistration,
    @JvmField val accountService: AccountService,
) {

    /** The credentials the user gave, kept until the login either succeeds or registers. */
    data class Credentials(val email: String?, val password: String?, val name: String?)

    /** A registration waiting for the login's outcome. */
    data class PendingRegistration(val credentials: Credentials)

    /** Registers accounts; the source gives the new session's token. */
    fun interface AccountService {
        fun register(request: SignUpRequest): h_2<SessionToken?>
    }
}

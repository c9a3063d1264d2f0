package mapping

import account.RegistrationErrorHandler
import signup.SignUpRequest

/** Maps a pending registration to the request sent to the account service. */
object RegistrationMapper {

    /** The request for [pending]'s credentials; missing ones are sent empty. */
    @JvmStatic
    fun toRequest(pending: RegistrationErrorHandler.PendingRegistration): SignUpRequest {
        val credentials = pending.credentials
        return SignUpRequest(credentials.email.orEmpty(), credentials.password.orEmpty(), credentials.name.orEmpty())
    }
}

package loginresult

import account.AccountSession
import outcome.AuthOutcome

/** What a login ended with. */
sealed interface LoginResult

/** A login with a social account: whether it signed in an existing account or made a new one. */
data class SocialLoginResult(val outcome: AuthOutcome) : LoginResult

/** A login with email and password and the session it opened. */
data class CredentialsLoginResult(val session: AccountSession) : LoginResult

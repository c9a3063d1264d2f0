package app.account.credentials

import app.auth.dto.LoginResponse

/**
 * The user a social login gave, with how it was obtained: a plain login, or a sign-up made because
 * the login failed.
 */
data class LoginResultWrapper(
    val response: LoginResponse,
    val source: LoginSource,
)

/** How a social login obtained its user. */
sealed class LoginSource {
    /** The account already existed and logged in. */
    object LOGIN : LoginSource() {
        override fun toString(): String = "LOGIN"
    }
}

/** The login failed and the account was signed up, under [identifier]. */
data class SignUpSource(val identifier: String?) : LoginSource()

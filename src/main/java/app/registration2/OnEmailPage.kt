/*
 * Registration state for the email page: its page index and email.
 */
package app.registration2

data class OnEmailPage(
    val indexPage: Int,
    val email: String
) : RegistrationState

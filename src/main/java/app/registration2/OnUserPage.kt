/*
 * Registration state for the user page: its index, name and surname.
 */
package app.registration2

data class OnUserPage(
    val indexPage: Int,
    val name: String,
    val surname: String
) : RegistrationState

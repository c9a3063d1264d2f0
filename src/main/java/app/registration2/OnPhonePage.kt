/*
 * Registration state for the phone page: its index and phone UI state.
 */
package app.registration2

data class OnPhonePage(
    val indexPage: Int,
    val phoneState: PhoneNumberUiState
) : RegistrationState

package app.registration2

import state.RegistrationError

/** The email step is shown; [userLogin] is the index of its page in the pager. */
data class EmailPageState(val userLogin: Int) : RegistrationUiState

/** The name step is shown; [userLogin] is the index of its page in the pager. */
data class UserPageState(val userLogin: Int) : RegistrationUiState

/** The phone step is shown; [userLogin] is the index of its page in the pager. */
data class PhonePageState(val userLogin: Int) : RegistrationUiState

/** The password step is shown; [userLogin] is the index of its page in the pager. */
data class PasswordPageState(val userLogin: Int) : RegistrationUiState

/**
 * The registration failed with [error] while the user was on [page]; the screen shows it once,
 * then clears it.
 */
data class ErrorState(val error: RegistrationError, val page: Int = 0) : RegistrationUiState

package registrationerrors

/**
 * Which of the first and last name given at registration were rejected.
 */
data class RegistrationError(
    val isFirstNameInvalid: Boolean,
    val isLastNameInvalid: Boolean,
) : state.RegistrationError

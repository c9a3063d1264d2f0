package registrationerrors

/**
 * Why the password step of the registration was rejected: an empty password, one shorter than
 * the minimum length, or a form not ready to be sent.
 */
data class LoginError(
    val isPasswordEmpty: Boolean,
    val isPasswordLengthError: Boolean,
    val isFormInvalid: Boolean,
) : state.RegistrationError

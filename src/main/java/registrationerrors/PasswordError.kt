package registrationerrors

/**
 * Why a password was rejected: left empty or shorter than the minimum; [isCheckboxValid] tells
 * whether the newsletter choice given with it is valid.
 */
data class PasswordError(
    val isEmpty: Boolean,
    val isTooShort: Boolean,
    val isCheckboxValid: Boolean,
)

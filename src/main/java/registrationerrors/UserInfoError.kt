package registrationerrors

/**
 * Which of the name and surname given at registration were rejected.
 */
data class UserInfoError(
    val isNameInvalid: Boolean,
    val isSurnameInvalid: Boolean,
)

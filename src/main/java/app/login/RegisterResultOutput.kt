package app.login

/**
 * The result of the registration screen: whether the user registered.
 */
data class RegisterResultOutput(
    val isSuccess: Boolean,
)

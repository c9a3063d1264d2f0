package auth.model

/**
 * Model representing the data used for authentication.
 *
 * @param email user email
 * @param password user password
 * @param deviceFingerprint device fingerprint
 */
data class LoginFormModel(
    val email: String,
    val password: String,
    val deviceFingerprint: String,
)

package signin

/**
 * Result of the login flow started from the ad detail; [signInRequest] is true when the user asked
 * to sign in from the flow.
 */
data class LoginListenerResult(
    val signInRequest: Boolean,
)

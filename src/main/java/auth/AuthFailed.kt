package auth

/** Sent to the sign-in screen when a sign-in attempt did not give an account. */
object AuthFailed

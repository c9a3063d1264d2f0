package auth

/** The sign-in screen's state once the provider gave an account. */
object Authenticated

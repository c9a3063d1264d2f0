package onboarding

/**
 * How an onboarding ended for the user; [value] is the action sent with the analytics event.
 */
enum class SignInType(val value: String) {
    /** The user logged in to an existing account. */
    SignIn("login"),

    /** The user registered a new account. */
    SignUp("registration"),

    /** The user asked to reset the password. */
    ResetPassword("reset_password"),
}

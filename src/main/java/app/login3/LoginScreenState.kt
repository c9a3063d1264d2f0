package app.login3

/**
 * What the login screens ask of their view model's state: nothing pending, or an event the screen
 * has just raised and the view model reacts to.
 */
sealed interface LoginScreenState

/** No login event is pending; the state a login screen falls back to when it stops. */
data object IdleLoginState : LoginScreenState

/** The sign-in with a provider failed. */
data object SignInErrorEvent : LoginScreenState

/** The user asked to close the login screen, or the screen is stopping. */
data object CloseEvent : LoginScreenState

/** The user dismissed the error and asked to try again. */
data object DismissEvent : LoginScreenState

/** The login activity is starting, with no event from an earlier screen left over. */
data object DismissEvent2 : LoginScreenState

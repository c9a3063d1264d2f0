package loginevents

/** The login screen's event for a sign-in that failed for another reason than being cancelled. */
data object SignInFailed

package events

/** The user signed in with a sign-in method, from an entry point. */
typealias LoginSucceeded = app.auth.event.SignInCompletedEvent

package events

/** A sign-in failed, from an entry point. */
typealias LoginFailed = app.auth.event.SignInFailedEvent

package events

/** The user registered, with the promo and newsletter choices made. */
typealias SignUpCompleted = app.auth.event.SignUpCompletedEvent

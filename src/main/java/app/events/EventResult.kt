package app.events

/** What a screen opened for an event answers: the [event] the user chose there. */
data class EventResult(val event: Int)

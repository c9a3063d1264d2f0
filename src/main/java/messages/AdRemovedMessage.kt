package messages

/** The confirmation shown once an ad has been removed from the user's saved ads. */
object AdRemovedMessage

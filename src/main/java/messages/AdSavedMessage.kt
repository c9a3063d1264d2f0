package messages

/** The confirmation shown once an ad has been saved to the user's saved ads. */
object AdSavedMessage

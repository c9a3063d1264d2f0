package app.callbacks

/** The ads count is hidden, for example while a new count is being loaded. */
object DismissEvent : AdsCountEvent

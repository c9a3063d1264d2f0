package app.callbacks

/** No ads count is known yet, so none is shown. */
object ListEmpty : AdsCountEvent

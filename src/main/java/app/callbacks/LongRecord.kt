package app.callbacks

/** Told which link of a card was pressed: its position in the card and its url. */
typealias LongRecord = (Int, String) -> Unit

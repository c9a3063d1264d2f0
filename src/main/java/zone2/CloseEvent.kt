package zone2

/**
 * Closes the zone screen without a new suggestion.
 */
data object CloseEvent : ActionEvent

package profile

/**
 * The profile's ad state before the user's info has arrived: nothing to show yet.
 */
data object CloseEvent

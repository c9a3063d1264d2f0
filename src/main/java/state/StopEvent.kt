package state

/**
 * The observed lifecycle has stopped.
 */
data object StopEvent

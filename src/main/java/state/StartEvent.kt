package state

/**
 * The observed lifecycle has started.
 */
data object StartEvent

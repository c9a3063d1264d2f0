package ui

/**
 * Callbacks a bound view reports its events to.
 */
interface CallbackWrapper

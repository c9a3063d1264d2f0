package app.ui.model2

/**
 * Tells the screen that loading failed; each failure is a new instance, so observers see every
 * one even when the previous was not handled yet.
 */
class ErrorEvent

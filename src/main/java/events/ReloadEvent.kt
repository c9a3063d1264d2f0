package events

/**
 * Asks the main screen to load its content again.
 */
object ReloadEvent

package app.messaging.thread

/**
 * The thread screen closing itself, with the [resultCode] it gives back to the screen that
 * opened it.
 */
data class DismissEvent(val resultCode: Int)

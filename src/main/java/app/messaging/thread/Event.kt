package app.messaging.thread

/**
 * A one-off event of the thread screen carrying [content].
 */
data class Event<T>(val content: T)

package app.messaging.thread

/**
 * A one-off event of the thread screen carrying [content].
 */
data class Event<T>(val content: T) {
    /** Set once the content was taken, so that it is handled once. */
    var hasBeenHandled = false
}

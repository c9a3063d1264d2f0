package intents

/**
 * The handlers of the intents the app receives, set by the application at start.
 */
object IntentHandlers {
    @JvmStatic
    var handlers: List<Any> = emptyList()
}

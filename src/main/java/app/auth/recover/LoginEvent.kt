package app.auth.recover

/**
 * State of the password recovery request.
 */
sealed interface LoginEvent

/**
 * Nothing going on.
 */
object LoginEventNone : LoginEvent

/**
 * The request is being sent.
 */
object LoginEventLoading : LoginEvent

/**
 * The request failed with the given message.
 */
data class LoginEventMessage(val message: String?) : LoginEvent

/**
 * The request succeeded.
 */
object LoginEventDone : LoginEvent

package counters

/** The error message shown under a list. */
sealed interface ErrorMessageState

/** A message, given by its string resource. */
data class ErrorMessage(val messageRes: Int) : ErrorMessageState

/** No message. */
object NoErrorMessage : ErrorMessageState

/**
 * Picks the message of a failed load; [level] tells how much of the screen is already shown
 * (0 nothing, 1 part, more all of it), which decides how the failure is worded.
 */
class ErrorMessageProvider(@JvmField val level: Int)

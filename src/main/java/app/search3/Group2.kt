package app.search3

/**
 * State of the password recovery screen.
 */
interface Group2

/** The password recovery state, under the name used by the recovery step. */
typealias ProfileViewState = Group2

/** The recovery e-mail was sent. */
object RecoverSucceeded : Group2

/**
 * The recovery failed; [message] is the error the server gave, if any.
 */
data class ButtonStyle(val message: String?) : Group2

package app.login.entry

/** State of the email login form. */
sealed interface CloseEvent

/** Nothing is going on. */
object Group2 : CloseEvent {
    override fun toString(): String = "Idle"
}

/** Signing in. */
object DismissEvent2 : CloseEvent {
    override fun toString(): String = "Loading"
}

/** The email, the password or both are not valid. */
data class FieldErrors(
    val emailError: Boolean,
    val passwordError: Boolean,
) : CloseEvent

/** Same as [FieldErrors]. */
typealias ButtonSizes = FieldErrors

/** Signing in failed; the form shows why in a dialog. */
sealed interface ErrorMessage : CloseEvent

/** The server refused the credentials, with its own [message]. */
data class ButtonStyle(val message: String?) : ErrorMessage

/** The account's email address is not confirmed yet. */
object AgencyDetailLoadingState : ErrorMessage {
    override fun toString(): String = "EmailPending"
}

/** A failure whose message names [value]. */
data class BooleanProvider(val value: String) : ErrorMessage

/** Any other failure. */
object FiltersListState : ErrorMessage {
    override fun toString(): String = "Generic"
}

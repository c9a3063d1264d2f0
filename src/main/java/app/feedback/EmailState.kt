package app.feedback

/** State of the email field. */
interface EmailState

/** The email was edited and the field shows its error, if any. */
object EmailUnchanged : EmailState {
    override fun toString(): String = "Error"
}

/** The email field is not shown. */
object EmailHidden : EmailState {
    override fun toString(): String = "Hidden"
}

package app.feedback

/** State of the description field. */
interface DescriptionState

/** The description was edited and the field shows its error, if any. */
object DescriptionUnchanged : DescriptionState {
    override fun toString(): String = "Error"
}

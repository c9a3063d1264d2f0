package app.feedback

/** State of the feedback type choice. */
sealed interface FeedbackTypeGroupState

/** The type choice is switched off and hidden. */
object FeedbackTypeUnset : FeedbackTypeGroupState {
    override fun toString(): String = "Hidden"
}

package app.feedback

/** What the send-feedback screen shows. */
interface FeedbackUiModel

/** The feedback is being sent; the screen closes when it is done. */
object CloseScreenEvent : FeedbackUiModel {
    override fun toString(): String = "Loading"
}

/** Placeholder before the first state is built; it changes nothing on screen. */
object NoOpEvent : FeedbackUiModel {
    override fun toString(): String = "Idle"
}

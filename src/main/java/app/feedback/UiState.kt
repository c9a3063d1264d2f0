package app.feedback

/** Progress of sending feedback, as the screen shows it among its other states. */
enum class UiState : FeedbackUiModel {
    Loading,
    Loaded,
    SuccessScreen,
    ErrorScreen,
}

/** Route to the success screen once the feedback is sent. */
object SuccessSent {
    override fun toString(): String = "SuccessSent"
}

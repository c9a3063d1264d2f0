package app.feedback

/** Progress of sending feedback, as the screen shows it. */
enum class UiState {
    Loading,
    Loaded,
    SuccessScreen,
    ErrorScreen,
}

/** Route to the success screen once the feedback is sent. */
object SuccessSent {
    override fun toString(): String = "SuccessSent"
}

package app.ui.controls

/**
 * Feedback after a contact made from an ad: shown to the user, and the ad is handed back to the
 * screen that opened it.
 */
data class ReturnAdFeedback(
    override val animation: Int,
    override val title: Int,
    override val message: Int,
) : Feedback

package app.ui.controls

/**
 * Feedback after a contact made from an ad whose result goes back to the screen that opened it,
 * also when there is no ad.
 */
data class ReturnAdResultFeedback(
    override val animation: Int,
    override val title: Int,
    override val message: Int,
) : Feedback

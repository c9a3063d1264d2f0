package app.feedback

/**
 * Builds the feedback form's view model, as its creation callback asks for it: the form offers
 * its feedback types and an attachment when [isFeedbackTypeEnabled].
 */
fun interface SendFeedbackViewModelFactory {
    fun create(isFeedbackTypeEnabled: Boolean): SendFeedbackViewModel
}

package feedback

/**
 * What is wrong with a reported gallery photo, as chosen by the user who sends the photo feedback.
 */
enum class PhotoFeedbackIssueOptions {
    WRONG_CATEGORY,
    LOW_QUALITY,
    INCORRECT,
    OTHER,
}

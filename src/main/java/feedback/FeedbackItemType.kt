package feedback

/**
 * The rows of the feedback picker. The picker chooses each row's image and texts by ordinal, so
 * the order of the constants is part of the screen.
 */
enum class FeedbackItemType {
    /** Give an opinion on the app. */
    OPINION,

    /** Rate the app in the store. */
    RATE_APP,

    /** Send general feedback. */
    SEND_FEEDBACK,

    /** Suggest an improvement. */
    SUGGESTION,

    /** Report a problem. */
    PROBLEM,
}

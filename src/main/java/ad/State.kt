package ad

/**
 * The choices made in the app rater dialog: each flag is raised for a single emission when its
 * button is pressed and cleared right after.
 */
data class State(
    val shouldNeverShowAgain: Boolean,
    val doNotLikeApp: Boolean,
    val shouldShowLater: Boolean,
    val shouldClose: Boolean,
)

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
) {
    /** The good rating was pressed: the store page is opened. */
    val shouldOpenStore: Boolean get() = shouldNeverShowAgain

    /** "Not now" was pressed: the dialog goes away until the reminder. */
    val shouldDismiss: Boolean get() = shouldShowLater

    /** The bad rating was pressed: the feedback screen is opened. */
    val shouldLogin: Boolean get() = doNotLikeApp

    /** The dialog was closed. */
    val isCompleted: Boolean get() = shouldClose
}

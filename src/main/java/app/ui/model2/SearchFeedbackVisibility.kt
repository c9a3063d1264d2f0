package app.ui.model2

/**
 * Whether the search results screen shows the feedback prompt.
 */
sealed interface SearchFeedbackVisibility

/** The feedback prompt is shown. */
data object SearchFeedbackVisibilityShown : SearchFeedbackVisibility

/** The feedback prompt is hidden. */
data object SearchFeedbackVisibilityHidden : SearchFeedbackVisibility

package feedback

/** The state of the snackbar host that shows a screen's short messages, one at a time. */
typealias FeedbackState = androidx.compose.material.SnackbarHostState

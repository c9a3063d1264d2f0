package app.feedback

/**
 * The result of the feedback screen: whether the feedback was sent.
 */
data class LoadRenveLioContinuation(
    val isSent: Boolean,
)

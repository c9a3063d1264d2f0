package app.fragment

/**
 * The content can be shown, for a user who is logged in or not and who has an agent profile or
 * not.
 */
data class ContentState(
    val isLoggedIn: Boolean,
    val hasAgent: Boolean,
)

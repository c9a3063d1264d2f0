package app.main

/**
 * The header of the main screen once the screen args and the user are known: the page shown
 * ([destinationId], null before any page) and who is signed in, by name and avatar.
 */
data class MainHeaderState(
    val destinationId: Int?,
    val userName: String?,
    val avatarUrl: String?,
    val isLoggedIn: Boolean,
)

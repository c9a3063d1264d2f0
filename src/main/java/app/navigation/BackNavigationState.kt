package app.navigation

/**
 * Goes back from the note screen returning [note].
 */
data class BackNavigationState(val note: String?) : NavigationAction

package app.navigation

/**
 * Opens the profile.
 */
object ProfileAction : NavigationAction {

    /** Opens the profile so that the user completes it. */
    val COMPLETE: ProfileAction
        get() = this

    /** The name of the user was updated. */
    object UpdateSuccess : NavigationAction
}

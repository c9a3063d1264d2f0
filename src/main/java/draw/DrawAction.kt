package draw

/** What the user asks of the area drawn on the map. */
sealed interface DrawAction {

    /** The drawn area is confirmed: the search uses it. */
    data object Confirm : DrawAction
}

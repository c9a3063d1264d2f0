package agency.detail

/**
 * What the agency detail screen is asked to do as a whole.
 */
sealed interface ScreenAction

/**
 * Leave the agency detail screen.
 */
object CloseScreen : ScreenAction

/**
 * Load the agency detail again.
 */
object RefreshScreen : ScreenAction

package app.typography

/**
 * The text styles the app's screens are themed with, as the Compose screens hosted in fragments
 * read them.
 */
object Store {

    /** The app's text styles: the default ones, with the app bar roles of [AppTypography]. */
    @JvmField
    val theme: AppTypography = AppTypography()
}

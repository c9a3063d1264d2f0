package app.ui.theme

/**
 * Spacing of the messaging screens, in dp as plain numbers, on the 4 dp grid.
 */
object Spacing {
    /** Gap between lines of a block, such as the skeleton lines of a loading row. */
    @JvmField
    val small: Float = 8f

    /** Padding around a message being written. */
    @JvmField
    val medium: Float = 12f

    /** Padding around a screen's title and notices. */
    @JvmField
    val large: Float = 16f

    /** Vertical padding around a notice that stands apart from the list. */
    @JvmField
    val extraLarge: Float = 24f
}

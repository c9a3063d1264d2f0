package app.ui.theme

/**
 * Spacing of the form fields, in dp as plain numbers.
 */
object Dimens {
    /** The small gap, such as the vertical padding around a field's placeholder. */
    @JvmField
    val small: Float = 8f
}

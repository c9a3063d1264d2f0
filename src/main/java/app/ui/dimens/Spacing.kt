package app.ui.dimens

/**
 * Spacing inside the input fields, in dp as plain numbers.
 */
object Spacing {
    /** Gap between a field and its supporting text, stacked in a column. */
    @JvmField
    val columnSpacing: Float = 4f

    /** Gap between the parts of a field's prefix or suffix, laid out in a row. */
    @JvmField
    val rowSpacing: Float = 4f
}

package app.dimens

/**
 * Gaps inside the message cards of a thread, in dp as plain numbers.
 */
object Spacing {
    /** Gap between the lines of a card: title, text and the boxes under them. */
    @JvmField
    val itemGap: Float = 8f

    /** Gap above a card's action button. */
    @JvmField
    val buttonGap: Float = 16f

    /** Gap above a new heading inside a card. */
    @JvmField
    val sectionGap: Float = 16f
}

package tokens

/**
 * Spacing of the empty and error states, in dp.
 */
object SpacingTokens {
    /** Padding around the whole state and above its action button. */
    const val sectionPadding: Float = 24f

    /** Space between the illustration and the title. */
    const val iconSpacing: Float = 16f

    /** Space between the title and the message. */
    const val textSpacing: Float = 8f
}

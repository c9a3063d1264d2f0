package theme

/**
 * Spacing steps of the app's design system, in dp.
 */
object SpacingTokens {
    /** The medium step: the start padding of the top app bar. */
    const val MEDIUM: Float = 16f
}

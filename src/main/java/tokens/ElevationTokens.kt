package tokens

/**
 * Elevations of the design system's surfaces, in dp.
 */
object ElevationTokens {
    /** A modal bottom sheet above the screen: the Material modal sheet elevation. */
    const val sheet: Float = 16f
}

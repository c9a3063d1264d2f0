package S

/**
 * The two values a fling is computed from (Compose's FlingCalculator): [a] the friction and [b] the
 * physical deceleration, gravity in inches per second squared times the pixels per inch at the
 * screen's density, scaled by 0.84. Both start at 0 until the owner sets them.
 */
class a_2(
    /** The kind of scroll the values are for; 0 is a plain fling. */
    @JvmField val kind: Int,
) {
    @JvmField
    var a: Float = 0f

    @JvmField
    var b: Float = 0f
}

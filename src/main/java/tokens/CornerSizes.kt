package tokens

/** The corner radii, in dp, of the theme's shape scale, from small to extra large. */
object CornerSizes {
    @JvmField
    val small: Int = 4

    @JvmField
    val medium: Int = 8

    @JvmField
    val large: Int = 12

    @JvmField
    val extraLarge: Int = 16
}

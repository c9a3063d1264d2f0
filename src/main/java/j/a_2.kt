package j

/** Material's styleable arrays, under the name the home snackbar reads its text appearance with. */
object a_2 {
    /** The attributes of a text appearance (size, colours, shadow, font, caps). */
    @JvmField
    val w: IntArray = com.google.android.material.R.styleable.TextAppearance
}

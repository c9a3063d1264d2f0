package p7

/** Material's styleable arrays, under the name the home snackbar reads its text appearance with. */
object a_2 {
    /** The Material additions to a text appearance (letter spacing, line height). */
    @JvmField
    val H: IntArray = com.google.android.material.R.styleable.MaterialTextAppearance
}

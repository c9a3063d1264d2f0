package colors

import androidx.annotation.ColorInt

/** Colours of the views' text, as colour ints. */
object ColorResources {

    /** Links inside text (the links colour of the theme's text roles). */
    @ColorInt
    @JvmField
    val linkColor: Int = 0xFF1E6FD9.toInt()
}

package s1

import androidx.core.graphics.Insets

/** Makes AndroidX core's [Insets] from their four sides. */
object b_2 {

    /** The insets with [left], [top], [right] and [bottom], shared for equal values (Insets.of). */
    @JvmStatic
    fun b(left: Int, top: Int, right: Int, bottom: Int): Insets = Insets.of(left, top, right, bottom)
}

package colors

import androidx.compose.ui.graphics.Color

/** Operations on colours packed in longs, as Compose stores them. */
object Color2 {

    /** [color] (a packed [Color]) with its alpha replaced by [alpha], packed again. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

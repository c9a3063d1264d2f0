package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Background modifiers, for code that passes packed colour values.
 */
object a_2 {

    /** [modifier] with [shape] filled in [color] (a packed colour) behind its content. */
    @JvmStatic
    fun a(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** Same as the other [a], with the colour as an unsigned packed value. */
    @JvmStatic
    fun a(modifier: Modifier, color: ULong, shape: Shape): Modifier = modifier.background(Color(color), shape)
}

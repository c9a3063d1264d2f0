package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Drawing modifiers, for code that passes the drawing block as a plain function.
 */
object a_2 {

    /** [modifier] with [onDraw] drawn behind its content. */
    @JvmStatic
    fun a(modifier: Modifier, onDraw: (DrawScope) -> Unit): Modifier = modifier.drawBehind(onDraw)
}

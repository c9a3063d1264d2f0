package J6

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Modifier helpers. */
object g_2 {
    /** [modifier] clipping its content to [shape]. */
    @JvmStatic
    fun l(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

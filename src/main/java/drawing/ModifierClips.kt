package drawing

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clipping of composable content, for code that passes the modifier itself. */
object ModifierClips {

    /** [modifier] followed by a clip of the content to [shape]. */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

package Im

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Modifier helpers. */
object a_2 {
    /** [modifier] drawing its content with the opacity [alpha], from 0 (invisible) to 1. */
    @JvmStatic
    fun j(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}

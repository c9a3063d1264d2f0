package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Corner radii for Compose shapes.
 */
object Corners {
    /** Radius of a message bubble. */
    val bubble: Dp = 16.dp
}

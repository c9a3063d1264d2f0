package app.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the chat message bubbles.
 */
object Dimens {

    /** Padding around and inside a bubble. */
    val bubblePadding: Dp = 12.dp

    /** Size of the icon drawn at the start of a bubble. */
    val iconSize: Dp = 24.dp

    /** Space above each label and value line of a bubble. */
    val lineSpacing: Dp = 4.dp
}

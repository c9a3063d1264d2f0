package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing steps for Compose layouts, on the 4 dp grid.
 */
object Spacing {
    /** Default inner padding and line height of skeleton rows. */
    val standard: Dp = 16.dp

    /** Space above the first row of a list. */
    val listTop: Dp = 24.dp

    /** Gap between consecutive rows of a list. */
    val rowGap: Dp = 8.dp

    /** Vertical padding inside a message bubble. */
    val bubbleVertical: Dp = 12.dp
}

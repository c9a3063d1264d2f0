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

    /** No space at all. */
    val none: Dp = 0.dp

    /** Smallest gap, between a line of text and its neighbour. */
    val extraSmall: Dp = 4.dp

    /** Small gap, e.g. above a caption. */
    val small: Dp = 8.dp

    /** Medium gap, e.g. between an avatar and its bubble. */
    val medium: Dp = 12.dp

    /** Large gap, e.g. the horizontal padding of a bubble. */
    val large: Dp = 16.dp

    /** Start inset of a bubble without avatar, so it lines up with bubbles that show one (32 dp avatar + medium). */
    val avatarInset: Dp = 44.dp
}

package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Corner radius steps for Compose shapes; [medium] is the message bubble corner.
 */
object Radius {
    /** Corner on the sender's side of a bubble that carries a caption. */
    val small: Dp = 4.dp

    /** Default bubble corner, the same as [Corners.bubble]. */
    val medium: Dp = Corners.bubble

    /** Rounder corner of plain text chips. */
    val large: Dp = 24.dp
}

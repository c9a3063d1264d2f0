package app.theme.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the chips.
 */
object Dimens {
    /** Radius of the unbounded ripple around a chip's close button. */
    val rippleRadius: Dp = 16.dp

    /** Elevation of a chip's surface. */
    val chipElevation: Dp = 2.dp
}

package app.theme.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing of the chips.
 */
object Spacing {
    /** Padding before a chip's label and around its close button. */
    val chipPadding: Dp = 8.dp
}

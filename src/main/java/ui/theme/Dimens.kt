package ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing of the Compose screens.
 */
object Dimens {
    /** Padding between a list row's edge and its content. */
    val paddingMedium: Dp = 16.dp
}

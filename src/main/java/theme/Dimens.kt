package theme

import androidx.compose.ui.unit.Dp
import dimens.Spacing

/**
 * Dimensions of the app's themed layouts.
 */
object Dimens {
    /** Horizontal padding of a list row from the screen edges: the standard spacing. */
    val horizontalPadding: Dp = Spacing.standard
}

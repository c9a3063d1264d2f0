package app.theme

import androidx.compose.ui.unit.Dp

/**
 * Spacing of the messaging screens built on the app theme.
 */
object Dimensions {
    /** Horizontal gap around the texts and buttons of a screen's content. */
    val spacing: Dp = Dimens.spacingMedium
}

package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dimensions of the Compose screens, in dp, on the 4 dp grid.
 */
object Dimens {
    /** Gap between lines of a placeholder block. */
    const val spacingTiny: Float = 4f

    /** Gap between an icon and the text next to it. */
    const val spacingSmall: Float = 8f

    /** Default padding of screen content. */
    const val spacingRegular: Float = 16f

    /** Height of a title line. */
    const val titleLineHeight: Float = 20f

    /** Size of a standard icon. */
    const val iconSize: Float = 24f

    /** Horizontal padding of a list row. */
    const val horizontalPadding: Float = 16f

    /** Space between two sections of a list. */
    const val sectionSpacing: Float = 24f

    /** Space below the last section of a list. */
    const val bottomSpacing: Float = 16f

    /** Vertical padding around a titled section. */
    val sectionVerticalPadding: Dp = 16.dp

    /** Gap between a section's icon and its title. */
    val iconTextGap: Dp = 8.dp

    /** Space between a section's title row and its content. */
    val contentTopPadding: Dp = 8.dp
}

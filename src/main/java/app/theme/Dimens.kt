package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing of the Compose screens built on the app theme.
 */
object Dimens {
    /** Small gap, also taken off the 72dp navigation slot of the app bar. */
    val spacingSmall: Dp = 8.dp

    /** Gap between list rows and around the bottom sheet buttons. */
    val spacingMedium: Dp = 16.dp

    /** Gap below the last button of a bottom sheet. */
    val spacingLarge: Dp = 24.dp

    /** Corner radius of the rounded backgrounds drawn behind rows and chips. */
    val cornerRadius: Dp = 8.dp
}

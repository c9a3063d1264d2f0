package Zh

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's spacing values, in dp. */
object Dimens {
    /** The small padding, as a dp value. */
    const val paddingSmall: Float = 8f

    /** The default padding, as a dp value. */
    const val paddingDefault: Float = 16f

    /** The small gap between stacked items. */
    val spacingSmall: Dp = 8.dp
}

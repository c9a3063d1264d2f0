package app.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing of the input fields.
 */
object Dimens {
    /** Padding between a field's start edge and its content. */
    val inputStartPadding: Dp = 16.dp

    /** Space between the parts inside a field, and after its last part. */
    val inputInnerSpacing: Dp = 8.dp

    /** Space between a field and its supporting text. */
    val inputLabelSpacing: Dp = 4.dp
}

package app.ui.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How far a button is raised in each state: at rest ([defaultElevation]), pressed, focused,
 * dragged and disabled.
 */
data class ButtonSizes(
    val defaultElevation: Dp = 2.dp,
    val pressedElevation: Dp = 8.dp,
    val focusedElevation: Dp = 2.dp,
    val draggedElevation: Dp = 8.dp,
    val disabledElevation: Dp = 0.dp,
)

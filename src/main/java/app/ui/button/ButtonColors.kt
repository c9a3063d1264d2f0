package app.ui.button

import androidx.compose.ui.graphics.Color

/**
 * Container colours of a button: [enabledColor] while it takes clicks, [disabledColor] otherwise.
 */
data class ButtonColors(
    val enabledColor: Color,
    val disabledColor: Color,
)

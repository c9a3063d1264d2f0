package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Composables the buttons are built on.
 */
object AppUtils {

    /**
     * A clickable card of [shape] in [containerColor], raised by [elevation] and outlined by
     * [border]; [content] is drawn in [contentColor]. Clicks call [onClick] only while [enabled].
     */
    @Composable
    fun ToggleableCard(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        containerColor: Color,
        contentColor: Color,
        border: BorderStroke?,
        elevation: Dp,
        interactionSource: InteractionSource,
        content: @Composable () -> Unit,
    ) {
        Surface(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            shadowElevation = elevation,
            border = border,
            interactionSource = interactionSource as? MutableInteractionSource,
            content = content,
        )
    }
}

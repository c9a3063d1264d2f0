package app.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * A Material surface clipped to [shape] and filled with [color]; its content colour is the one
 * the theme pairs with [color].
 */
@Composable
fun ThemedSurface(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier, shape = shape, color = color, content = content)
}

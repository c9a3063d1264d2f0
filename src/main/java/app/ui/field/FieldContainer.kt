/*
 * Wraps a field's content in a box whose border colour comes from the Material 3 colour scheme and
 * whose shape comes from the app's text field shape.
 */
package app.ui.field

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppShapes

/**
 * Outlined, clickable box around a field's content; the outline turns to the error colour when
 * [isError] and fades when not [enabled].
 */
@Composable
fun FieldContainer(
    modifier: Modifier,
    onClick: () -> Unit,
    isError: Boolean,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // An error wins over the enabled state, so a disabled field in error still draws the full
    // error colour rather than the faded outline.
    val outline = when {
        isError -> colors.error
        enabled -> colors.outline
        else -> colors.outline.copy(alpha = 0.38f)
    }
    val shape = LocalAppShapes.current.textField
    // With enabled false the clickable ignores taps.
    Box(
        modifier = modifier
            .border(1.dp, outline, shape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.CenterStart,
    ) {
        content()
    }
}

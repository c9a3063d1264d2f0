package app.search9

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppShapes

/**
 * Outlined box around a text field's content. The outline is the error colour when [isError], the
 * primary colour and thicker while the field [isFocused], and fades when not [enabled].
 */
@Composable
fun FieldContainer(
    modifier: Modifier,
    isError: Boolean,
    isFocused: Boolean,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val outline = when {
        isError -> colors.error
        !enabled -> colors.outline.copy(alpha = 0.38f)
        isFocused -> colors.primary
        else -> colors.outline
    }
    val shape = LocalAppShapes.current.textField
    Box(
        modifier = modifier.border(if (isFocused && enabled) 2.dp else 1.dp, outline, shape),
        contentAlignment = Alignment.CenterStart,
    ) {
        content()
    }
}

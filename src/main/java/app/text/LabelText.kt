package app.text

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * A short label in the theme's body style, cut with [overflow] after [maxLines] lines.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier,
    color: Color,
    overflow: TextOverflow,
    maxLines: Int,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = overflow,
        maxLines = maxLines,
        style = MaterialTheme.typography.body2,
    )
}

package app.ui.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Small text below a field; shown in the error colour when [isError].
 */
@Composable
fun SupportingText(text: String, isError: Boolean, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    Text(
        text = text,
        modifier = modifier,
        color = if (isError) colors.error else colors.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

package app.ui.input

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label of a field; in the error colour when [isError]. While the value is hidden it takes the
 * place of the value, so it uses the larger body style.
 */
@Composable
internal fun FieldLabel(label: String, isError: Boolean, showValue: Boolean) {
    val colors = MaterialTheme.colorScheme
    Text(
        text = label,
        color = if (isError) colors.error else colors.onSurfaceVariant,
        style = if (showValue) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyLarge,
        maxLines = 1,
    )
}

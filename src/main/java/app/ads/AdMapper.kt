/*
 * Draws one selectable row for picking an ad's inputs as a single composable. A weighted column
 * holds the main text over an optional subtitle, followed by an optional label and optional
 * trailing content. The whole row reacts to taps only while enabled. The selected and enabled
 * flags affect colours alone, never layout.
 */
package app.ads

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposableLambda

/**
 * Composables of the rows an ad's inputs are picked from.
 */
object AdMapper {

    /**
     * A row that calls [onClick] while [enabled]: [text] over [subtitle], then [label] and the
     * trailing [content]. The text takes the primary colour while [selected]; the whole row is
     * greyed out unless [enabled].
     */
    @Composable
    @JvmStatic
    fun a(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier? = null,
        subtitle: String? = null,
        content: ComposableLambda? = null,
        label: String? = null,
        enabled: Boolean = true,
        selected: Boolean = false,
    ) {
        val colors = MaterialTheme.colorScheme
        // Sets each text colour's alpha: 1 when enabled, 0.38 when disabled, so a disabled row
        // shows onSurface at 38% opacity.
        val alpha = if (enabled) 1f else 0.38f
        // Clickable comes before padding, so the tap area includes the vertical padding; a null
        // modifier falls back to a plain one.
        Row(
            modifier = (modifier ?: Modifier)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the column all leftover width, pushing label and content to the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyLarge,
                    color = (if (selected) colors.primary else colors.onSurface).copy(alpha = alpha),
                )
                // A null or empty subtitle draws nothing, leaving no blank line.
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.bodySmall,
                        color = colors.onSurfaceVariant.copy(alpha = alpha),
                    )
                }
            }
            if (!label.isNullOrEmpty()) {
                Text(
                    text = label,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = MaterialTheme.typography.labelMedium,
                    color = colors.onSurfaceVariant.copy(alpha = alpha),
                )
            }
            // Trailing content, when present, is composed last, after the label.
            content?.invoke(currentComposer, 0)
        }
    }
}

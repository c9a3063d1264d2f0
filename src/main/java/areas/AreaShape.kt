package areas

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composables for the headers of the area sections.
 */
object AreaShape {

    /**
     * The header [text] of a section, in the title style; greyed out unless [enabled].
     */
    @Composable
    @JvmStatic
    fun render(text: String, enabled: Boolean, modifier: Modifier? = null) {
        val colors = MaterialTheme.colorScheme
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            style = MaterialTheme.typography.titleMedium,
            color = if (enabled) colors.onSurface else colors.onSurface.copy(alpha = 0.38f),
        )
    }
}

package app.ui.field

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/**
 * The pieces a form field is drawn with when they are not given.
 */
object FieldDefaults {

    /**
     * The label of a field, [title], over its hint, [subtitle]. The hint shows only while the
     * field is [isEmpty]; both turn to the error colour when [isError]. [maxLines] caps each text,
     * 0 leaving it unlimited.
     */
    @Composable
    fun placeholder(
        title: String?,
        subtitle: String?,
        isEmpty: Boolean,
        isError: Boolean,
        modifier: Modifier? = null,
        maxLines: Int = 0,
    ) {
        val colors = MaterialTheme.colorScheme
        val lines = if (maxLines > 0) maxLines else Int.MAX_VALUE
        Column(modifier = modifier ?: Modifier) {
            if (!title.isNullOrEmpty()) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodySmall,
                    color = if (isError) colors.error else colors.onSurfaceVariant,
                    maxLines = lines,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (isEmpty && !subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodyLarge,
                    color = if (isError) colors.error else colors.onSurfaceVariant,
                    maxLines = lines,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

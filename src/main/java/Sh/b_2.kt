package Sh

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** The token chips of a token field, for code that passes the composer itself. */
object b_2 {

    /**
     * One token chip: [text] with an optional [leadingIcon] and a close mark that calls
     * [onRemove]. A [highlighted] chip (the one the next backspace removes) is drawn in the
     * primary colour. A null [modifier] means the empty one.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(
        text: String,
        modifier: Modifier?,
        highlighted: Boolean,
        leadingIcon: ImageVector?,
        onRemove: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            val colors = MaterialTheme.colors
            Surface(
                modifier = (modifier ?: Modifier).padding(end = 4.dp, bottom = 4.dp),
                shape = RoundedCornerShape(16.dp),
                color = if (highlighted) colors.primary else colors.onSurface.copy(alpha = 0.08f),
                contentColor = if (highlighted) colors.onPrimary else colors.onSurface,
            ) {
                Row(
                    modifier = Modifier.padding(start = 12.dp, end = 8.dp, top = 6.dp, bottom = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (leadingIcon != null) {
                        Icon(leadingIcon, contentDescription = null, modifier = Modifier.padding(end = 4.dp).size(18.dp))
                    }
                    Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Icon(
                        Icons.Filled.Close,
                        contentDescription = null,
                        modifier = Modifier.padding(start = 4.dp).size(18.dp).clickable(onClick = onRemove),
                    )
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}

/*
 * Lays out a bottom sheet body for callers holding a Composer and change bits: a full-width column
 * with a title row above the given content. A null modifier falls back to Modifier.
 */
package sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The body of a bottom sheet, for code that passes the composer itself. */
object SheetContent {

    /**
     * A title row, with a close button running [onClose] when given, above [content] (a
     * composable lambda taking the composer and the change bits).
     */
    @JvmStatic
    fun Content(
        title: String?,
        content: Function2<*, *, *>?,
        onClose: Function0<*>?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        // The content is cast without a check to a function of composer and change bits.
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Any?>?
        val sheet: @Composable () -> Unit = {
            Column((modifier ?: Modifier).fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp, top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null title shows as empty text, and the weight lets it take the row's
                    // spare width, pushing the close button to the end.
                    Text(title.orEmpty(), style = MaterialTheme.typography.h6, modifier = Modifier.weight(1f))
                    // Without a close handler the row holds only the title.
                    if (onClose != null) {
                        IconButton(onClick = { onClose.invoke() }) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                }
                // The content is composed below the row with change bits 0, and null content
                // leaves only the title row.
                body?.invoke(currentComposer, 0)
            }
        }
        // The sheet lambda runs directly in the caller's composer with change bits 1.
        @Suppress("UNCHECKED_CAST")
        (sheet as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

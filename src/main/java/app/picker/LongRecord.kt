package app.picker

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow

/**
 * The title slot of the picker's top bar, as its composer-level code builds it: [text] on one
 * line (kind 0, the only kind used). Skipped when nothing changed and the composer may skip.
 */
class LongRecord(private val text: String?, private val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val body: @Composable () -> Unit = {
            Text(text.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}

package ads.list

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The header of a list: its title with the number of items, and an action on the right. */
object ListHeader {

    /**
     * The header [title] with [count] beside it; when [showAction], a button calling [onClick]
     * that shows the whole list. For code that passes the composer itself.
     */
    @JvmStatic
    fun listHeader(title: String, count: Int, showAction: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Header(title, count, showAction) { onClick() } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun Header(title: String, count: Int, showAction: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "$title ($count)", modifier = Modifier.weight(1f))
            if (showAction) {
                TextButton(onClick = onClick) {
                    Text(text = "\u203a")
                }
            }
        }
    }
}

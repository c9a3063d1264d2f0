package rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/*
 * Rows of a single-choice list of reasons, for code that passes the composer itself.
 */

object ReasonRows {
    /**
     * One reason: a radio button checked when [selected], then [label]. Tapping the row hands
     * [value] to [onSelect]; without a callback the row only shows its state.
     */
    @JvmStatic
    fun ReasonRow(
        value: Any?,
        label: String?,
        selected: Boolean,
        onSelect: Function1<*, *>?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val select = onSelect as ((Any?) -> Any?)?
        val row: @Composable () -> Unit = {
            Row(
                modifier = (modifier ?: Modifier)
                    .fillMaxWidth()
                    .selectable(
                        selected = selected,
                        enabled = select != null,
                        role = Role.RadioButton,
                        onClick = { select?.invoke(value) },
                    )
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = null)
                Text(
                    text = label.orEmpty(),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}

package helpers

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composables of the picker screens, as their restart lambdas call them.
 */
object PickerHelpers {

    /** The top bar of a picker screen, with a back arrow calling [onNavigateBack]. */
    @JvmStatic
    @Composable
    fun actionContent(onNavigateBack: () -> Unit) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onNavigateBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
    }

    /**
     * The entries of [holder] as a list of cells with their icons, the picked one marked; a tap
     * gives the entry's position to [onSelect]. A null [modifier] means the empty one.
     */
    @JvmStatic
    fun iconContent(
        holder: holder.ListHolder,
        onSelect: (Int) -> Unit,
        modifier: Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            LazyColumn(modifier = modifier ?: Modifier) {
                items(holder.items.size) { index ->
                    val item = holder.items[index]
                    app.picker.ui.PickerCell(
                        item.label,
                        item.icon,
                        index == holder.selectedIndex,
                        item.isExternal,
                        { onSelect(index) },
                        PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                        Modifier.fillMaxWidth(),
                    )
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}

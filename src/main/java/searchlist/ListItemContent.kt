package searchlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ads.list.CheckboxItem
import ads.list.CollectionItemUiModel
import saved.ads.CollectionWithAdsCount

/**
 * The content of the item at an index of [items], as a lazy list's item lambda runs it (item
 * scope, index, composer, change flags). By [kind]: 0 a collection row ("name" with its ad count)
 * that hands the collection to [callback] when tapped; 1 an attachment chip that hands the
 * attachment to [callback] (which takes it off the message); 2 a collection check row that hands
 * the collection id and the new checked state to [callback].
 */
@Suppress("UNCHECKED_CAST")
class ListItemContent(val items: List<*>, val callback: Function<*>, val kind: Int) :
    Function4<Any?, Any?, Composer, Any?, Any?> {

    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Any?): Any? {
        val item = items[index as Int]
        val content: @Composable () -> Unit = when (kind) {
            0 -> {
                val entry = item as CollectionWithAdsCount
                val onClick = callback as (Any?) -> Any?
                ({
                    ads.list.CollectionItem(entry.collection.name, entry.adsCount, true) { onClick(entry) }
                })
            }
            1 -> {
                val onRemove = callback as (Any?) -> Any?
                ({
                    InputChip(
                        selected = false,
                        onClick = { onRemove(item) },
                        label = { Text(item.toString()) },
                        modifier = Modifier.padding(horizontal = 4.dp),
                    )
                })
            }
            else -> {
                val row = item as CollectionItemUiModel
                val onChecked = callback as (Any?, Any?) -> Any?
                ({
                    CheckboxItem(
                        text = "${row.name} (${row.adCount})",
                        checked = row.isChecked,
                        enabled = row.isEnabled,
                        onCheckedStateChange = { checked -> onChecked(row.id, checked) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                })
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}

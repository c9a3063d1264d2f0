package sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.animation2.ListRepository

/**
 * The sections of a picker screen, for code that passes the composer itself: a list of sections
 * and the row of one section.
 */
object ActivityIntents {

    /**
     * The row of one section: [title], and [count] after it when there is one, inside [padding]
     * (none when null). A tap calls [onClick] while [enabled]; the row is left out unless
     * [visible]. A null [modifier] means the empty one.
     */
    @JvmStatic
    fun sectionItem(
        title: String?,
        count: Int?,
        enabled: Boolean,
        visible: Boolean,
        onClick: () -> Unit,
        padding: PaddingValues?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            if (visible) {
                Row(
                    modifier = (modifier ?: Modifier)
                        .fillMaxWidth()
                        .clickable(enabled = enabled, onClick = onClick)
                        .padding(padding ?: PaddingValues(horizontal = 16.dp, vertical = 12.dp)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = title.orEmpty(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    if (count != null) {
                        Text(
                            text = count.toString(),
                            style = MaterialTheme.typography.caption,
                            modifier = Modifier.padding(start = 8.dp),
                        )
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * A list of sections on [host]'s list state: [header] first, then one entry per item of
     * [items], drawn by [itemContent] (the item, the composer and the changed flags) and placed by
     * [alignment]; a tap on an entry gives its position to [onClick]. The list opens scrolled to
     * the entry at [index] and keeps [padding] around its content. Bit 4 of [defaults] leaves
     * [modifier] to the empty one.
     */
    @JvmStatic
    fun sectionList(
        items: List<*>,
        index: Int,
        header: Function2<Composer, Int, Any?>?,
        host: ListRepository,
        modifier: Modifier?,
        alignment: Alignment?,
        padding: PaddingValues?,
        onClick: Function1<Any?, Any?>,
        itemContent: Function3<Any?, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            LaunchedEffect(host, index) {
                // The header, when there is one, sits before the first entry.
                val position = index + if (header != null) 1 else 0
                if (index >= 0 && index < items.size) host.listState.scrollToItem(position)
            }
            LazyColumn(
                modifier = if (defaults and 16 != 0 || modifier == null) Modifier else modifier,
                state = host.listState,
                contentPadding = padding ?: PaddingValues(0.dp),
            ) {
                if (header != null) {
                    item { header(currentComposer, 0) }
                }
                itemsIndexed(items) { position, item ->
                    Box(
                        modifier = Modifier.fillMaxWidth().clickable { onClick(position) },
                        contentAlignment = alignment ?: Alignment.CenterStart,
                    ) {
                        itemContent(item, currentComposer, 0)
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}

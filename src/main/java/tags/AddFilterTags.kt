package tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

/**
 * The filter tags held in [tags] (a list) in a row scrolled by [listState], each as a chip; tapping
 * one removes it from [tags]. In the form the composed callbacks call it: with the composer and the
 * change flags passed by hand.
 */
fun AddFilterTags(listState: LazyListState, tags: MutableState<Any?>, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        val current = (tags.value as? List<*>).orEmpty()
        LazyRow(state = listState, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(current) { tag ->
                AssistChip(onClick = { tags.value = current - tag }, label = { Text(text = tag.toString()) })
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

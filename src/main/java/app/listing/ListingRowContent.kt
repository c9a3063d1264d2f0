package app.listing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.paging.PagedItems

/**
 * One row of a paged listing list: the item loaded at the row's index, shown by its text; tapping
 * it hands the item to [onItemClick]. [tag] names the rows (their test tag). A row whose item is
 * not loaded yet shows nothing and is not clickable.
 */
class ListingRowContent(
    private val items: PagedItems,
    private val onItemClick: (Any?) -> Any?,
    private val tag: String,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] ?: return
        BasicText(
            text = item.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(tag)
                .clickable { onItemClick(item) }
                .padding(16.dp),
        )
    }
}

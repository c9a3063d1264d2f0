package app.paging

import androidx.paging.compose.itemKey

/**
 * The key of the row at an index of a paged list: [keySelector] applied to the item loaded there, or
 * paging's placeholder key while the item is not loaded yet (paging-compose's itemKey). [kind] is
 * kept from the original callback family; 0 is the only one.
 */
class PagedItemKey(
    private val kind: Int,
    keySelector: (Any) -> Any,
    items: PagedItems,
) : (Int) -> Any {

    private val key: (Int) -> Any = items.itemKey(keySelector)

    override fun invoke(index: Int): Any = key(index)
}

package H

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/*
 * Lazy-list states and layout information, for code that passes the composer itself.
 */

object E_2 {
    /**
     * The list state kept across recompositions, first showing the item at firstVisibleItemIndex;
     * bit 1 of defaults means no index was given, so the list starts at its first item.
     */
    @JvmStatic
    fun a(firstVisibleItemIndex: Int, defaults: Int, composer: Composer): LazyListState {
        val index = if (defaults and 1 != 0) 0 else firstVisibleItemIndex
        var state: LazyListState? = null
        val remember: @Composable () -> Unit = {
            state = rememberLazyListState(index)
        }
        @Suppress("UNCHECKED_CAST")
        (remember as (Composer, Int) -> Unit).invoke(composer, 1)
        return state!!
    }
}

/** Scrolls state to the item at index, at no offset. */
suspend fun LazyListState.Companion.j(state: LazyListState, index: Int) = state.scrollToItem(index)

/** What the list last measured and placed. */
fun LazyListState.h(): LazyListLayoutInfo = layoutInfo

/** The number of items in the list. */
val LazyListLayoutInfo.m: Int
    get() = totalItemsCount

/** The items placed in the viewport. */
val LazyListLayoutInfo.j: List<LazyListItemInfo>
    get() = visibleItemsInfo

/** The viewport size, packed with its width in the high 32 bits and its height in the low 32 bits. */
fun LazyListLayoutInfo.a(): Long =
    (viewportSize.width.toLong() shl 32) or (viewportSize.height.toLong() and 0xFFFFFFFFL)

/** The item's content type. */
val LazyListItemInfo.k: Any?
    get() = contentType

/** The item's offset from the start of the list's viewport. */
val LazyListItemInfo.m: Int
    get() = offset

/** Where the item ends, its offset plus its size. */
val LazyListItemInfo.n: Int
    get() = offset + size

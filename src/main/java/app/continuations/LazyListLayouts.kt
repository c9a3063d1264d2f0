package app.continuations

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

/*
 * The parts of a lazy list's layout the centred-item lookup reads, under the names it reads them.
 */

/** The items currently visible. */
internal val LazyListLayoutInfo.items: List<LazyListItemInfo>
    get() = visibleItemsInfo

/**
 * The viewport size packed in one Long: the size along the scroll direction in the low 32 bits,
 * the cross size in the high 32 bits.
 */
internal fun LazyListLayoutInfo.scrollPosition(): Long {
    val horizontal = orientation == Orientation.Horizontal
    val main = if (horizontal) viewportSize.width else viewportSize.height
    val cross = if (horizontal) viewportSize.height else viewportSize.width
    return (cross.toLong() shl 32) or (main.toLong() and 0xFFFFFFFFL)
}

/** Where the viewport starts, relative to the content start. */
internal val LazyListLayoutInfo.offset: Int
    get() = viewportStartOffset

/** Where the item starts along the scroll direction. */
internal val LazyListItemInfo.start: Int
    get() = offset

/** The item's size along the scroll direction. */
internal val LazyListItemInfo.itemWidth: Int
    get() = size

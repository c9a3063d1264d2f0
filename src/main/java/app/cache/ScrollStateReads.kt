package app.cache

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.IntState
import androidx.core.widget.NestedScrollView
import android.widget.OverScroller
import lazylayout.LazyState

/** The layout of the list's last measure pass, under the call form the cache helper reads. */
internal fun LazyState.layoutInfo(): LazyListLayoutInfo = layoutInfo

/** The items laid out in the last measure pass, in order. */
internal val LazyListLayoutInfo.visibleItems: List<LazyListItemInfo>
    get() = visibleItemsInfo

/** The space between two items along the list's axis, in pixels. */
internal val LazyListLayoutInfo.itemSpacing: Int
    get() = mainAxisItemSpacing

/**
 * The size the item takes along the list's axis, in pixels. The spacing to the next item is kept
 * apart, in [itemSpacing], and added by whoever adds sizes up.
 */
internal val LazyListItemInfo.sizeWithSpacing: Int
    get() = size

/** Where the list is scrolled to, as states that read the list's position when read. */
internal val LazyState.scrollPosition: ListScrollPosition
    get() = ListScrollPosition(this)

/** The scroll position of [state]: the first visible item and how far it is scrolled off. */
internal class ListScrollPosition(private val state: LazyState) {
    /** The index of the first visible item. */
    val firstIndex: IntState = object : IntState {
        override val intValue: Int get() = state.firstVisibleItemIndex
    }

    /** How many pixels of the first visible item are scrolled off the start of the list. */
    val scrollOffset: IntState = object : IntState {
        override val intValue: Int get() = state.firstVisibleItemScrollOffset
    }
}

/**
 * The factor that turns a vertical motion value into pixels: the height of a list item of the
 * theme, as the scroll view reads it itself (its own reading is not visible outside its package).
 */
internal val NestedScrollView.verticalScrollFactorCompat: Float
    get() = verticalScrollFactorMethod.invoke(this) as Float

/** The scroller running the scroll view's flings (a private field of the view). */
internal val NestedScrollView.mScroller: OverScroller
    get() = scrollerField.get(this) as OverScroller

private val verticalScrollFactorMethod by lazy {
    NestedScrollView::class.java.getDeclaredMethod("getVerticalScrollFactorCompat").apply { isAccessible = true }
}

private val scrollerField by lazy {
    NestedScrollView::class.java.getDeclaredField("mScroller").apply { isAccessible = true }
}

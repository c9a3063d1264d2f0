package it.mivenia.android.media.gallery

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/*
 * The pager and list calls of the gallery view, under the names its code uses.
 */

/** Same as [ViewPager2.registerOnPageChangeCallback]. */
internal fun ViewPager2.a(callback: ViewPager2.OnPageChangeCallback) = registerOnPageChangeCallback(callback)

/** Same as [ViewPager2.setCurrentItem]: moves to [item], scrolling smoothly when [smoothScroll]. */
internal fun ViewPager2.c(item: Int, smoothScroll: Boolean) = setCurrentItem(item, smoothScroll)

/** Same as [RecyclerView.addItemDecoration]. */
internal fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

/** Same as [RecyclerView.smoothScrollToPosition]. */
internal fun RecyclerView.o0(position: Int) = smoothScrollToPosition(position)

/** Same as [RecyclerView.findViewHolderForAdapterPosition]: the holder of [position], null while it is not laid out. */
internal fun RecyclerView.I(position: Int): RecyclerView.ViewHolder? = findViewHolderForAdapterPosition(position)

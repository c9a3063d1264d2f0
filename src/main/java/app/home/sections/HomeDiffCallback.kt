/*
 * DiffUtil item callback for two lists, picked by t: 0 compares HomeSection2 items, and any other
 * value compares SectionHeader items. The companion holds one shared instance for each mode.
 * Sameness decides whether an entry keeps its slot, and content equality falls to each item's
 * equals.
 */
package app.home.sections

import androidx.recyclerview.widget.DiffUtil
import app.home.items.BannerAdItem
import app.home.items.CardItem
import app.home.items.CarouselSection
import app.home.items.EmptyItem
import app.home.items.HomeSection2
import app.home.items.ListSeparatorItem
import app.home.items.LoadingItem
import app.home.items.PublishSection
import app.home.items.SectionHeader
import app.home.items.ShortcutsSection

class HomeDiffCallback(
    val t: Int
) : DiffUtil.ItemCallback<Any>() {
    /**
     * Single-instance sections match on type alone, and keyed ones on id or key; two items of
     * different types are never the same.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (t) {
        0 -> {
            val o = oldItem as HomeSection2
            val n = newItem as HomeSection2
            when {
                o is PublishSection && n is PublishSection -> true
                o is BannerAdItem && n is BannerAdItem -> true
                o is CardItem && n is CardItem -> o.id == n.id
                o is ListSeparatorItem && n is ListSeparatorItem -> o.id == n.id
                o is ShortcutsSection && n is ShortcutsSection -> o.key == n.key
                o is CarouselSection && n is CarouselSection -> o.key == n.key
                // EmptyItem compared with itself is always true, so any two loading items match.
                o is LoadingItem && n is LoadingItem -> EmptyItem == EmptyItem
                else -> false
            }
        }
        else -> {
            // An item of another type here throws ClassCastException.
            oldItem as SectionHeader
            newItem as SectionHeader
            oldItem.id == newItem.id
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = when (t) {
        0 -> oldItem as HomeSection2 == newItem as HomeSection2
        else -> oldItem as SectionHeader == newItem as SectionHeader
    }

    companion object {
        @JvmField
        val ITEMS_CALLBACK = HomeDiffCallback(0)
        @JvmField
        val SAVED_CALLBACK = HomeDiffCallback(1)
    }
}

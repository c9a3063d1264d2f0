package app.layout

import ads.list.AdsListFragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Work run on the next pre-draw of [view], once new content has been laid out; [kind] picks the
 * screen [target] is. Kind 2 is the ads list: the list is brought back to the ad it was last
 * scrolled to, as the view model keeps it across recreation, when that ad is in the list.
 */
class PreDrawRunnable(private val kind: Int, private val view: Any, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val recyclerView = view as RecyclerView
                val fragment = target as AdsListFragment
                val offset = fragment.viewModel.listOffsetDelegate.listOffset
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                // Position 0 is where a new list starts anyway; a position past the end is an ad
                // that is no longer listed.
                if (offset in 1 until itemCount) {
                    recyclerView.scrollToPosition(offset)
                }
            }
            else -> throw IllegalArgumentException("Unknown pre-draw kind $kind")
        }
    }
}

package ui.lifecycle

import ads.list.AdsListFragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Observer of a list adapter's data; [kind] picks the screen [target] is. Kind 1 is the ads list:
 * ads inserted at the top (a restored ad, or a reload) are brought into view when the list was
 * showing its first ad, so they do not appear above the visible part unseen.
 */
class AdapterObserver(private val target: Any, private val kind: Int) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        when (kind) {
            1 -> {
                val fragment = target as AdsListFragment
                if (positionStart != 0 || fragment.view == null) return
                val recyclerView = fragment.adsRecyclerView
                // Only a list still at its top follows the new first ads; a scrolled list stays put.
                if (!recyclerView.canScrollVertically(-1)) {
                    recyclerView.scrollToPosition(0)
                }
            }
            else -> throw IllegalArgumentException("Unknown adapter observer kind $kind")
        }
    }
}

package ads.list

import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.ad.collection.presentation.AdListView

/**
 * Tells the listeners of [adListView] when a scroll reaches the top or the bottom of its ads: up
 * to the first ad for the top, down past the last one for the bottom.
 */
class AdsListScrollListener(private val adListView: AdListView) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
            adListView.onScrollTopReachedListener?.onScrollTopReached()
        } else if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            adListView.onScrollBottomReachedListener?.onScrollBottomReached()
        }
    }
}

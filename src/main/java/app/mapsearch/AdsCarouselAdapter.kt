package app.mapsearch

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adlist.AdListItem
import app.ad.uimodel.AdUiModel
import app.summary.AdSummaryMapper
import it.mivenia.android.widget.ListingViewMap

/**
 * Adapter of the ads carousel under the search map: each card is a [ListingViewMap] bound to one
 * ad, held by a [MapListingsController] that sends the card's taps back through the callbacks
 * given here.
 */
class AdsCarouselAdapter(
    /** Runs when the carousel gets its first ads after being empty. */
    val onCarouselShown: () -> Unit,
    /** Runs when the user asks to load the carousel's ads again. */
    val onRefreshClick: () -> Unit,
    /** Opens the ad: a tap on the card or a swipe up. */
    val onItemClick: (AdListItem) -> Unit,
    /** The user paged the card's image gallery. */
    val onGalleryClick: (AdListItem) -> Unit,
    /** The user tapped the card's save button. */
    val onFavoriteClick: (AdListItem) -> Unit,
) : ListAdapter<AdListItem, MapListingsController>(AdListItemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapListingsController {
        val view = ListingViewMap(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return MapListingsController(this, view)
    }

    override fun onBindViewHolder(holder: MapListingsController, position: Int) {
        holder.bind(getItem(position))
    }

    /** The ad at [position], or null when the position is outside the list. */
    fun getItemOrNull(position: Int): AdListItem? = currentList.getOrNull(position)

    /** Tells [onCarouselShown] when the carousel goes from no ads to some. */
    override fun onCurrentListChanged(previousList: List<AdListItem>, currentList: List<AdListItem>) {
        if (previousList.isEmpty() && currentList.isNotEmpty()) {
            onCarouselShown()
        }
    }

    /** Same ad when the ids match; the card is rebound when anything else about it changed. */
    private object AdListItemDiff : DiffUtil.ItemCallback<AdListItem>() {
        override fun areItemsTheSame(oldItem: AdListItem, newItem: AdListItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: AdListItem, newItem: AdListItem): Boolean =
            oldItem == newItem
    }

    internal companion object {
        /** The card's view of [item]: its ad as the cards show it, or null for an item without ad. */
        fun toUiModel(item: AdListItem): AdUiModel? {
            val ad = item.ad ?: return null
            return AdSummaryMapper.buildSummary(ad, 0, null)
        }
    }
}

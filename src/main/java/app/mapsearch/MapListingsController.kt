package app.mapsearch

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import adlist.AdListItem
import app.ui.controls.GalleryImageSelectedListener
import app.ui.controls.ListingViewClickListener
import app.ui.controls.SaveClickListener
import app.ui.controls.SwipeUpListener
import it.mivenia.android.widget.ListingViewMap

/**
 * Holds one card of the map's ads carousel and sends what the user does on it to [adapter]'s
 * callbacks: a tap or a swipe up opens the ad, the save button saves it, paging the gallery is
 * reported as a gallery click.
 */
class MapListingsController(
    val adapter: AdsCarouselAdapter,
    val view: ListingViewMap,
) : RecyclerView.ViewHolder(view),
    SwipeUpListener,
    ListingViewClickListener,
    SaveClickListener,
    GalleryImageSelectedListener {

    init {
        view.onSwipeUpListener = this
        view.onListingViewClickListener = this
        view.onSaveClickListener = this
        view.onGalleryImageSelectedListener = this
    }

    /** Shows [item] on the card; an item without ad leaves the card as it was. */
    fun bind(item: AdListItem) {
        val ad = AdsCarouselAdapter.toUiModel(item) ?: return
        view.initialPosition = item.photoIndex
        view.bindAd(ad, ViewPager2.SCROLL_STATE_IDLE)
    }

    /** The ad of this card, or null while the card is not bound to an ad of the list. */
    private fun currentItem(): AdListItem? {
        val position = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return null
        return adapter.getItemOrNull(position)
    }

    override fun onSwipeUp(view: ListingViewMap) {
        currentItem()?.let(adapter.onItemClick)
    }

    override fun onListingViewClick(view: ListingViewMap) {
        currentItem()?.let(adapter.onItemClick)
    }

    override fun onSaveClick(view: ListingViewMap) {
        currentItem()?.let(adapter.onFavoriteClick)
    }

    override fun onGalleryImageSelected(view: ListingViewMap, position: Int) {
        currentItem()?.let(adapter.onGalleryClick)
    }
}

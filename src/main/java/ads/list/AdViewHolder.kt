package ads.list

import androidx.recyclerview.widget.RecyclerView

/**
 * Row of an [AdAdapter]: the listing view hands its clicks back to this holder, which reads the row
 * from its adapter and calls the matching adapter callback.
 */
class AdViewHolder(
    val adapter: AdAdapter,
    val listingView: AdListingView,
) : RecyclerView.ViewHolder(listingView),
    AdsCollectionAction,
    CallbackDispatcher,
    AdsItemDecoration,
    AdsSectionHeader,
    AdsSectionFooter,
    OnEditNoteClickListener,
    OnMessageAdvertiserListener,
    OnBookAdvertiserListener,
    OnExistingMessageThreadListener {

    init {
        with(listingView) {
            setOnListingViewClickListener(this@AdViewHolder)
            setOnGalleryImageSelectedListener(this@AdViewHolder)
            setOnSaveClickListener(this@AdViewHolder)
            setOnAddToCollectionClickListener(this@AdViewHolder)
            setOnBlacklistClickListener(this@AdViewHolder)
            setOnEditNoteClickListener(this@AdViewHolder)
            setOnMessageAdvertiserListener(this@AdViewHolder)
            setOnBookAdvertiserListener(this@AdViewHolder)
            setOnExistingMessageThreadListener(this@AdViewHolder)
        }
    }
}

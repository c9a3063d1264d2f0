package ads.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ad.uimodel.AdUiModel
import app.analytics2.EntryPoint
import contact.ContactArguments

/**
 * Adapter of the ads lists: each row is an [AdListingView] bound to one ad, and the row's clicks
 * come back through the callbacks given here. Callbacks left null turn the matching action off.
 */
class AdAdapter(
    val loadMode: AdLoadMode,
    val isMultiColumn: Boolean,
    val carouselEnabled: Boolean,
    val itemWidth: Int,
    val imageHeight: Int,
    val viewMode: Int,
    val itemClickCallback: (AdUiModel, Int, View?) -> Any?,
    val saveCallback: ((AdUiModel, Int) -> Any?)? = null,
    val blacklistCallback: ((AdUiModel, Int) -> Any?)? = null,
    val addToCollectionCallback: ((AdUiModel, Int) -> Any?)? = null,
    val changeViewTypeCallback: (() -> Any?)? = null,
    val editNoteCallback: ((AdUiModel, Int) -> Any?)? = null,
    val existingMessageThreadCallback: ((ContactArguments?) -> Any?)? = null,
    val bookAdvertiserCallback: ((ContactArguments?) -> Any?)? = null,
    val messageAdvertiserCallback: ((ContactArguments?) -> Any?)? = null,
    val loadedAdCallback: ((ContactArguments?) -> Any?)? = null,
    val videoClickCallback: ((AdUiModel, String) -> Any?)? = null,
    val adShownCallback: ((AdUiModel) -> Any?)? = null,
    val isContractEnabled: Boolean = false,
    val hideResultsBoxCallback: (() -> Any?)? = null,
) : ListAdapter<AdUiModel, AdViewHolder>(AdDiffCallback) {

    var noteEnabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, itemCount)
            }
        }

    var addToCollectionEnabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, itemCount)
            }
        }

    var actionsViewMode: Int = 2
        set(value) {
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, itemCount)
            }
        }

    var entryPoint: EntryPoint? = null

    /**
     * Whether the rows' photo galleries take swipes; the screens turn it on once their header has
     * collapsed, so a swipe on a gallery does not fight the page scroll. Null leaves the rows as
     * they are.
     */
    var galleryUserInputEnabled: Boolean? = null
        set(value) {
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, itemCount)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        val listingView = AdListingView(parent.context)
        // A zero width lets the row fill the list, as in the vertical lists; the horizontal home
        // lists give every row the same width.
        listingView.layoutParams = RecyclerView.LayoutParams(
            if (itemWidth > 0) itemWidth else ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        if (imageHeight > 0) {
            listingView.setImageHeight(imageHeight)
        }
        listingView.setViewMode(viewMode)
        listingView.setCarouselEnabled(carouselEnabled)
        return AdViewHolder(this, listingView)
    }

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        val adUiModel = getItem(position)
        with(holder.listingView) {
            setNoteEnabled(noteEnabled)
            setAddToCollectionEnabled(addToCollectionEnabled)
            setActionsViewMode(actionsViewMode)
            setEntryPoint(entryPoint)
            galleryUserInputEnabled?.let { setGalleryUserInputEnabled(it) }
            bind(position, adUiModel)
        }
        adShownCallback?.invoke(adUiModel)
    }

    /**
     * The ad at the position, or null when the position is outside the list.
     */
    fun getItemOrNull(position: Int): AdUiModel? = currentList.getOrNull(position)

    fun getAdAt(position: Int): AdUiModel? = getItemOrNull(position)

    /**
     * Swaps the ad at the position for the given copy; a position outside the list changes nothing.
     */
    fun replaceAd(position: Int, adUiModel: AdUiModel) {
        if (position in currentList.indices) {
            val ads = currentList.toMutableList()
            ads[position] = adUiModel
            submitList(ads)
        }
    }

    /**
     * Replaces the list with the ads among the items; onCommitted runs once the new list is shown.
     */
    fun submitAds(items: List<Any?>, onCommitted: Runnable) {
        submitList(items.filterIsInstance<AdUiModel>(), onCommitted)
    }

    /**
     * The user's first contact about each ad, by the ad's id on the server, which the rows [addAds]
     * appends carry (their contact buttons and caption follow it); set again, the rows shown take it.
     */
    var contacts: Map<String, app.chat.model.ChatContact> = emptyMap()
        set(value) {
            field = value
            submitList(currentList.map { row -> row.ad?.let { app.summary.AdSummaryMapper.buildSummary(it, row.status, row.note, privacyState = value[it.remoteId]) } ?: row })
        }

    /** Appends [ads] (a next page) to the ads shown, as their summaries, each with the user's first contact about it. */
    fun addAds(ads: List<it.mivenia.android.ad.domain.model.Ad>) {
        submitList(currentList + ads.map { app.summary.AdSummaryMapper.buildSummary(it, 0, null, privacyState = contacts[it.remoteId]) })
    }

    /** Replaces the list with the ads among [items]; [onCommitted], when given, runs once it is shown. */
    fun update(items: List<Any?>, onCommitted: Runnable?) {
        submitList(items.filterIsInstance<AdUiModel>(), onCommitted)
    }

    fun submitItems(items: List<Any?>) {
        submitList(items.filterIsInstance<AdUiModel>())
    }

    private object AdDiffCallback : DiffUtil.ItemCallback<AdUiModel>() {
        override fun areItemsTheSame(oldItem: AdUiModel, newItem: AdUiModel): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: AdUiModel, newItem: AdUiModel): Boolean =
            oldItem == newItem
    }
}

package it.mivenia.android.media.gallery

import Pm.h_2
import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding.GalleryViewBinding
import app.account.CallbackDispatcher
import dimens.dpToPx
import fn.c_2
import app.gallery.GalleryAdapter
import galleryadapters.SimpleGalleryAdapter
import gallery.GalleryMarker
import gallery.GalleryPageListener
import gallery.OnItemChangeListener
import gallery.OnItemsSelectedListener
import gallery.SavedState
import gallery.ScrollToPositionListener
import gallery.SpacingItemDecoration
import gallery.Thumbnail
import gallery.ThumbnailAdapter
import galleryui.ThumbnailViewHolder
import handlers.SelectedPositionHandler
import it.mivenia.android.R
import it.mivenia.android.widget.recyclerview.CenterLinearLayoutManager
import java.util.Locale

/**
 * Gallery view to display items like photos or videos.
 * It shows the items in a view pager and their thumbnails in a horizontal
 * [RecyclerView] managed by the [ThumbnailAdapter].
 *
 * @constructor Instantiate a new [GalleryView] view showing items and thumbnails.
 * @param context valid app context.
 * @param attributeSet optional xml attribute sets.
 * @param defStyleAttr optional default style.
 */
open class GalleryView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0) :
        RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Shows [items] of [itemType] from [position], each thumbnail with its label; see the
     * companion's setGalleryItems.
     */
    @Suppress("UNCHECKED_CAST")
    fun setGalleryItems(position: Int, items: List<*>, itemType: Int, thumbs: List<*>, labels: List<*>) =
        setGalleryItems(this, position, items as List<String>, itemType, thumbs as List<String>, labels as List<String>)

    companion object {

        /** Position of the item shown when the gallery opens. */
        const val DEFAULT_INDEX: Int = 0

        /**
         * Helper method to set gallery items and type.
         * It composes the [ThumbnailAdapter] items by pairing each thumbnail with its label.
         *
         * @suppress
         */
        @JvmStatic
        fun setGalleryItems(
            view: GalleryView,
            position: Int,
            items: List<String>,
            itemType: Int,
            thumbs: List<String>,
            imageLabels: List<String>
        ) {
            // Items are replaced, not appended, so the counter and bounds always reflect only the
            // latest call.
            view.items.clear()
            view.items.addAll(items)
            view.itemType = itemType
            view.galleryPagerAdapter.onItemsSelected(itemType, items)

            val pagerAdapter = view.galleryPagerAdapter
            // Only GalleryAdapter takes the callback; a SimpleGalleryAdapter pager gets the data
            // without it.
            if (pagerAdapter is GalleryAdapter) {
                pagerAdapter.callback = CallbackDispatcher(view, 12)
            }
            (pagerAdapter as RecyclerView.Adapter<*>).notifyDataSetChanged()

            // Pair each thumbnail with its label, or with an empty label when there are no labels.
            val transposedThumbnails = if (imageLabels.isNotEmpty()) {
                thumbs.zip(imageLabels) { thumb, label -> Thumbnail(thumb, label) }
            } else {
                thumbs.map { Thumbnail(it, "") }
            }

            view.galleryThumbAdapter.items.let {
                it.clear()
                it.addAll(transposedThumbnails)
            }
            // Item type 0 gets one border drawable, every other type the other.
            view.galleryThumbAdapter.borderResId = when (itemType == 0) {
                true -> R.drawable.gallery_view_icon_2
                else -> R.drawable.gallery_view_icon
            }
            view.galleryThumbAdapter.notifyDataSetChanged()

            view.binding.viewPager.let {
                // Setting the pager position before its first layout does not stick, so the jump
                // waits for a layout pass through a one-off listener.
                when (it.isLaidOut && !it.isLayoutRequested) {
                    true -> view.binding.viewPager.c(position, false)
                    else -> it.addOnLayoutChangeListener(ScrollToPositionListener(view, position, 0))
                }
            }

            // The thumbnail list and counter are synced to the same start position as the pager.
            view.scrollToItem(position, false)
            view.updateCounterText(position)
        }
    }

    /**
     * @suppress
     */
    val binding: GalleryViewBinding = GalleryViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * @suppress
     */
    @JvmField val items = ArrayList<String>()

    /**
     * Listeners of the selected item changes.
     */
    @JvmField val onItemChangeListeners = ArrayList<OnItemChangeListener>()

    /**
     * @suppress
     */
    val onItemZoomListeners = ArrayList<GalleryMarker>()

    /**
     * Emits the position of the selected item.
     */
    val selectedItemPositionSubject: c_2 = c_2(fn.b_2().apply { lazySet(fn.b_2.b) })

    /**
     * @suppress
     */
    val pageChangeCallback = GalleryPageListener(this)

    /**
     * @suppress
     */
    private lateinit var galleryPagerAdapter: OnItemsSelectedListener

    /**
     * @suppress
     */
    private lateinit var galleryThumbAdapter: ThumbnailAdapter

    /**
     * Flag the current item type (photo or video).
     */
    var itemType: Int? = null

    /**
     * @suppress
     */
    var zoomAnimator: Animator? = null

    /**
     * @suppress
     */
    var adapter: OnItemsSelectedListener
        get() = galleryPagerAdapter
        set(value) {
            galleryPagerAdapter = value
            binding.viewPager.adapter = value as RecyclerView.Adapter<*>
        }

    init {
        setPhotoListMargins()

        // Attribute index 0 of the GalleryView styleable selects the pager adapter; 1 gives a
        // SimpleGalleryAdapter, anything else or an absent attribute a GalleryAdapter.
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.GalleryView, defStyleAttr, 0)
        val viewType = attributes.getInt(0, 0)
        attributes.recycle()

        val pagerAdapter: RecyclerView.Adapter<*>
        val itemsAdapter: OnItemsSelectedListener
        if (viewType == 1) {
            val simpleAdapter = SimpleGalleryAdapter(null, false)
            pagerAdapter = simpleAdapter
            itemsAdapter = simpleAdapter
        } else {
            val galleryAdapter = GalleryAdapter(null, false)
            pagerAdapter = galleryAdapter
            itemsAdapter = galleryAdapter
        }
        galleryPagerAdapter = itemsAdapter
        binding.viewPager.let {
            it.adapter = pagerAdapter
            // Keeps three pages on each side alive so nearby photos are ready without reloading.
            it.offscreenPageLimit = 3
            it.a(pageChangeCallback)
        }

        // Position updates are moved through the scheduler chain before SelectedPositionHandler
        // receives them, so the handler does not run inline with the emitter.
        val positions: h_2<Any?> = selectedItemPositionSubject.d(Um.q_2(Rm.a_2.a()))
        val scheduler = Rm.a_2.a()
        val bufferSize = Ym.e_2.b
        val observedPositions = (if (positions is Ym.h_2) positions.k(scheduler) else positions.d(Um.w_2(scheduler, bufferSize)))
                .h(Rm.a_2.a())
        observedPositions.g(Ym.a_2(CallbackDispatcher(SelectedPositionHandler(this, 14), 13)))

        // Applied at creation too, not only on configuration change, so thumbnails and counter
        // start in the right state.
        setOrientation(resources.configuration)

        galleryThumbAdapter = ThumbnailAdapter(this)
        binding.galleryPhotoList.let {
            it.layoutManager = CenterLinearLayoutManager(RecyclerView.HORIZONTAL, false)
            it.adapter = galleryThumbAdapter
            it.i(SpacingItemDecoration(it.resources.getDimensionPixelSize(R.dimen.gallery_view_size), 0))
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        // Hidden at first because there are no items yet; updateCounterText shows it once there is
        // more than one.
        hideItemsCounter()
    }

    /**
     * Show the number indicator of the selection/swipe.
     */
    fun showItemsCounter() {
        // A single item never shows a counter, since "1/1" adds nothing.
        if (items.size > 1) binding.galleryItemsCounter.visibility = VISIBLE
    }

    /**
     * Hide the number indicator of the selection/swipe.
     */
    fun hideItemsCounter() {
        binding.galleryItemsCounter.visibility = GONE
    }

    /**
     * Set margins of the thumbnails list.
     */
    open fun setPhotoListMargins() {
        val layoutParams = (binding.galleryPhotoList.layoutParams as RelativeLayout.LayoutParams).also {
            // 4dp converted to pixels, e.g. 12px on a 3x density screen; the top margin stays 0.
            val itemMargin = context.dpToPx(4f).toInt()
            it.setMargins(itemMargin, 0, itemMargin, itemMargin)
        }
        binding.galleryPhotoList.layoutParams = layoutParams
    }

    /**
     * Toggle transparency of the counter view (in case it's used above an image field, i.e., gallery).
     */
    open fun setCounterTransparency(alpha: Float) {
        binding.galleryItemsCounter.alpha = alpha
    }

    /**
     * @suppress
     */
    fun getItems(): List<String> = items

    /**
     * @suppress
     */
    fun getOnItemChangeListeners(): List<OnItemChangeListener> = onItemChangeListeners

    /**
     * @suppress
     */
    fun getOnItemZoomListeners(): List<GalleryMarker> = onItemZoomListeners

    /**
     * Show the counter and the list of thumbnails in portrait,
     * hide them in landscape.
     */
    private fun setOrientation(configuration: Configuration) {
        when (configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                showItemsCounter()
                binding.galleryPhotoList.visibility = View.VISIBLE
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                hideItemsCounter()
                binding.galleryPhotoList.visibility = View.GONE
            }
        }
    }

    /**
     * Select the thumbnail at the given position and scroll to it.
     */
    fun scrollToItem(itemPosition: Int, smoothScroll: Boolean) {
        galleryThumbAdapter.let {
            // Both the old and the new selection are redrawn so the border moves; nothing is
            // redrawn when the position is unchanged.
            if (itemPosition != it.selectedPosition) {
                it.notifyItemChanged(it.selectedPosition)
                it.notifyItemChanged(itemPosition)
                it.selectedPosition = itemPosition
            }
        }
        binding.let {
            if (smoothScroll) {
                it.galleryPhotoList.let { list ->
                    if (list.isLaidOut && !list.isLayoutRequested) {
                        binding.galleryPhotoList.o0(itemPosition)
                    } else {
                        list.addOnLayoutChangeListener(ScrollToPositionListener(this, itemPosition, 1))
                    }
                }
            } else {
                // When the holder is not on screen its width is unknown and the offset falls back
                // to 0, aligning the item to the start instead of centring it. For example, a
                // 1080px list with a 200px thumbnail gives an offset of 440.
                val currentlyPositionView = it.galleryPhotoList.I(itemPosition) as ThumbnailViewHolder?
                // Offset that centers the thumbnail in the list.
                val paddingScreen = currentlyPositionView?.let { holder ->
                    it.galleryPhotoList.width / 2 - holder.itemView.width / 2
                } ?: 0
                it.galleryPhotoList.layoutManager?.let { manager ->
                    when (manager) {
                        is LinearLayoutManager -> {
                            manager.scrollToPositionWithOffset(itemPosition, paddingScreen)
                        }
                        is StaggeredGridLayoutManager -> {
                            // Scroll to position and add some offset.
                            manager.scrollToPositionWithOffset(itemPosition, paddingScreen)
                        }
                        else -> {
                            manager.scrollToPosition(itemPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Records [position] as the current item: selects and scrolls to its thumbnail and updates the
     * counter, as restoring a saved position does.
     */
    fun setCurrentPosition(position: Int, smoothScroll: Boolean) {
        scrollToItem(position, smoothScroll)
        updateCounterText(position)
    }

    /**
     * Update the "x/y" counter text to show the current position.
     */
    fun updateCounterText(position: Int) {
        val itemsSize = items.size
        if (itemsSize > 1) {
            binding.galleryItemsCounter.apply {
                // Counter is 1-based: position 0 of 7 reads "1/7". The ENGLISH locale keeps the
                // digits Western.
                text = String.format(Locale.ENGLISH, "%d/%d", position + 1, itemsSize)
                visibility = when (this@GalleryView.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
        } else {
            binding.galleryItemsCounter.visibility = View.GONE
        }
    }

// region Overridden

    /**
     * @suppress
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        setOrientation(configuration)
    }

    /**
     * @suppress
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState

        super.onRestoreInstanceState(savedState.superState)
        val previousItemPosition = savedState.selectedPosition

        // Restoring before any items are set would point the pager and thumbnails at positions
        // that do not exist yet, so restoring is skipped.
        if (items.isNotEmpty()) {
            binding.viewPager.c(savedState.selectedPosition, false)
            scrollToItem(previousItemPosition, false)
            updateCounterText(previousItemPosition)
        }
    }

    /**
     * @suppress
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()!!).apply {
            // Saves the pager's current item, not the thumbnail selection, as the one source of
            // the position.
            this.selectedPosition = binding.viewPager.currentItem
        }
    }

// endregion Overridden
}

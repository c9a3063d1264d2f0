/*
 * Builds a scrolling grid of ads inside a FrameLayout and exposes its parts to callers. The init
 * block inflates AdSearchFilterBinding into this view and copies its main children into public
 * fields. It then sets up the RecyclerView with a GridLayoutManager, a spacing decoration chosen
 * by column count, and two scroll listeners. The other methods toggle the progress and empty
 * views, set the adapter and the empty-view data, and store listener objects in public fields.
 * Showing an error reuses the empty view container, so an error and the empty state make the same
 * visible change.
 */
package it.mivenia.android.ad.collection.presentation

import it.mivenia.android.R
import search2.ActionLambda
import app.ui.binding.AdSearchFilterBinding
import ad.detail.AdSpacingDecoration
import app.ui.list.EndlessScrollListener
import ads.list.AdAdapter
import ads.list.AdListingView
import adlist.AdsItemAnimator
import ads.list.AdsListScrollListener
import adlist.AdsSpanSizeLookup
import ads.list.ItemSpacingDecoration
import adlist.OnLoadMoreAdsListener
import adlist.OnScrollBottomReachedListener
import adlist.OnScrollTopReachedListener
import emptyview.EmptyViewModel
import views.DismissEvent
import res.ColorUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

class AdListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated in init with this view as parent; the view fields below are shortcuts into it.
     */
    val binding: AdSearchFilterBinding
    val adsListName: TextView
    val adsView: RecyclerView
    val collectionTitleLayout: ConstraintLayout

    val mapButton : MaterialButton
    /**
     * Read through a delegate; basePadding and shadowSize are used only by the single-column
     * decoration in init.
     */
    private val basePadding: Int by ColorUtils.lazyDimension(this, R.dimen.base_padding)
    private val shadowSize: Int by ColorUtils.lazyDimension(this, R.dimen.shadow_size)

    val deleteCollectionButton: MaterialButton

    /**
     * Notified when more ads have to be loaded.
     */
    @JvmField
    var onLoadMoreAdsListener: OnLoadMoreAdsListener? = null

    /**
     * When user scroll the content and reach the top of the recycler view.
     */
    @JvmField
    var onScrollTopReachedListener: OnScrollTopReachedListener? = null

    /**
     * When user scroll the content and reach the bottom of the recycler view.
     */
    @JvmField
    var onScrollBottomReachedListener: OnScrollBottomReachedListener? = null

    /**
     * Infinite scrolling listener.
     */
    val loadMoreScrollListener: EndlessScrollListener

    init {
        // Must run first: every other field assignment in init reads a view out of this binding.
        binding = AdSearchFilterBinding.inflate(LayoutInflater.from(context), this)
        adsView = binding.adsView
        collectionTitleLayout = binding.collectionTitleLayout
        mapButton = binding.mapButton
        deleteCollectionButton = binding.deleteCollectionButton
        adsListName = binding.adsListName

        // The column count comes from a resource, so it can differ by configuration; the same
        // value sizes the grid and the multi-column decoration.
        val spanCount = resources.getInteger(R.integer.ads_in_row)
        val layoutManager = GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = AdsSpanSizeLookup(0)
        }
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on item updates.
        adsView.setHasFixedSize(true)
        adsView.layoutManager = layoutManager
        adsView.itemAnimator = AdsItemAnimator()

        // Grids with more than one column use per-column spacing, a single column uses padding spacing.
        if (spanCount > 1) {
            adsView.addItemDecoration(ItemSpacingDecoration(
                    adsView.resources.getDimensionPixelSize(R.dimen.ad_list_view_size_2),
                    adsView.resources.getDimensionPixelSize(R.dimen.ad_list_view_size_3),
                    adsView.resources.getDimensionPixelSize(R.dimen.ad_list_view_size_4),
                    adsView.resources.getDimensionPixelSize(R.dimen.ad_list_view_size_5),
                    adsView.resources.getDimensionPixelSize(R.dimen.ad_list_view_size),
                    spanCount
            ))
        } else {
            adsView.addItemDecoration(
                    // left and right padding, shadow padding
                    AdSpacingDecoration(basePadding, shadowSize)
            )
        }
        adsView.addOnScrollListener(AdsListScrollListener(this))
        // Kept in a public field and added as the second scroll listener, so callers can reach the
        // same instance the list uses.
        loadMoreScrollListener = EndlessScrollListener(layoutManager, ActionLambda(this, 2), null, 10)
        adsView.addOnScrollListener(loadMoreScrollListener)
    }

    fun hideEmptyView() {
        binding.emptyViewContainer.visibility = GONE
    }

    fun hideProgressView() {
        binding.progressView.visibility = GONE
    }

    /** Hides the loading progress; same as [hideProgressView]. */
    fun hideProgress() {
        hideProgressView()
    }

    /** Shows the loading progress over the list. */
    fun showProgress() {
        binding.progressView.visibility = VISIBLE
    }

    // The loading and load error states under the names the agency screen uses; the empty view
    // container shows the error.
    fun hideLoading() = hideProgress()
    fun showError() = showEmptyView()
    fun hideError() = hideEmptyView()

    fun showEmptyView() {
        binding.emptyViewContainer.visibility = VISIBLE
    }

    /**
     * Passing null detaches the current adapter from the list.
     */
    fun setAdapter(adapter: AdAdapter?) {
        binding.adsView.adapter = adapter
    }

    fun setGalleriesUserInputEnabled(enabled: Boolean) {
        // Walks the list's child views; only those that are AdListingView get the flag, and any
        // other view is skipped by the safe cast.
        val iterator: Iterator<*> = DismissEvent(binding.adsView)
        while (iterator.hasNext()) {
            val view = iterator.next() as View
            (view as? AdListingView)?.setGalleryUserInputEnabled(enabled)
        }
    }

    fun setOnLoadMoreAdsListener(onLoadMoreAdsListener: OnLoadMoreAdsListener) {
        this.onLoadMoreAdsListener = onLoadMoreAdsListener
    }

    fun setOnScrollBottomReachedListener(listener: OnScrollBottomReachedListener) {
        onScrollBottomReachedListener = listener
    }

    fun setOnScrollTopReachedListener(listener: OnScrollTopReachedListener) {
        onScrollTopReachedListener = listener
    }

    /**
     * Only sets the content; visibility is handled separately by showEmptyView and hideEmptyView.
     */
    fun setupEmptyView(emptyViewModel: EmptyViewModel) {
        binding.emptyView.setEmptyData(emptyViewModel)
    }

}

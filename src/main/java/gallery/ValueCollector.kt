/*
 * Handles flow emissions for the thumbnails screen, with type choosing the job: 0 opens the
 * gallery for a slideshow state, 1 smooth-scrolls the list to an item, 2 rebuilds the parent's
 * tabs, and any other type replaces the adapter's images. Each value is cast to the type that
 * branch expects.
 */
package gallery

import it.mivenia.android.R
import ad.detail2.PhotoDetailClickedEvent
import app.analytics2.AnalyticsManager
import kotlinx.coroutines.flow.FlowCollector
import media.MediaFragmentView
import model.CredentialData
import app.navigation.GallerySlideshowState
import ui.SnapScrollerView
import kotlin.NoWhenBranchMatchedException

internal class ValueCollector(
    val fragment: ThumbnailsFragment,
    val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Other values are ignored, as is the whole emission when no media activity is
                // attached.
                if (value is GallerySlideshowState) {
                    val activity = fragment.mediaActivity
                    if (activity != null) {
                        val adInfo = activity.viewModel.adInfo
                        // The event gets a one-based position: startPosition 0 is tracked as 1.
                        AnalyticsManager.instance.trackEvent(
                            PhotoDetailClickedEvent(adInfo, value.startPosition + 1)
                        )
                        val ft = activity.supportFragmentManager.beginTransaction()
                        // The gallery slides in from the right and the grid slides out; on Back
                        // the grid returns without animation while the gallery slides out to the
                        // right.
                        ft.setCustomAnimations(
                            R.anim.ad_slide_in_right,
                            R.anim.ad_slide_out_right,
                            0,
                            R.anim.ad_slide_out_right
                        )
                        val args = CredentialData(
                            value.items, value.thumbs, value.labels, value.tags,
                            value.startPosition, 0
                        )
                        // The gallery takes the screen from the grid, which comes back with Back.
                        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.let(ft::hide)
                        ft.add(
                            R.id.fragment_container,
                            GalleryFragment.newInstance(args, activity.adInfo),
                            null
                        )
                        // Back reverses both steps, removing the gallery and showing the hidden
                        // grid again.
                        ft.addToBackStack(null)
                        ft.commit()
                    }
                }
            }

            1 -> {
                val item = value as CountedItem
                val scrollerView = SnapScrollerView(fragment.context, 1)
                // Any CountedItem other than these three types throws.
                scrollerView.targetPosition = when (item) {
                    is ExtraItemsCount -> item.startAt
                    is AllItemsCount -> 0
                    is Tag -> item.startAt
                    else -> throw NoWhenBranchMatchedException()
                }
                val listener = fragment.spanLookup.value
                // Set before the scroll starts; without a layout manager the label is still set
                // but nothing scrolls.
                listener.pendingLabel = item.id
                fragment.binding.recyclerView.layoutManager?.startSmoothScroll(scrollerView)
            }

            2 -> {
                val tabs = value as List<CountedItem>
                val parentTab = fragment.parentFragment as? TabHostParent
                if (parentTab != null) {
                    (parentTab as MediaFragmentView).binding.tabLayout.let { tabBar ->
                        tabBar.removeOnTabSelectedListener(fragment.scrollListener)
                        tabBar.removeAllTabs()
                        tabs.forEach { tab ->
                            val tabText = when (tab) {
                                is AllItemsCount -> fragment.getString(R.string.ad_tour_gallery_category_label_all)
                                is ExtraItemsCount -> fragment.getString(R.string.ad_detail_tab_labels_others)
                                is Tag -> tab.label
                                else -> throw NoWhenBranchMatchedException()
                            }!!
                            // For example, a Tag labelled Garden with count 3 becomes "Garden
                            // (3)".
                            val titleWithCount = "$tabText (${tab.count})"
                            val newTab = tabBar.newTab().apply {
                                text = titleWithCount
                                tag = tab.id
                            }
                            // Only the first tab added is selected, since tabCount is 0 only then.
                            tabBar.addTab(newTab, tabBar.tabCount == 0)
                        }
                        tabBar.addOnTabSelectedListener(fragment.scrollListener)
                    }
                }
                (fragment.parentFragment as? TabHostParent)?.let { parent ->
                    val count = tabs.size
                    (parent as MediaFragmentView).tabCount.value = count
                }
            }

            else -> {
                val images = value as List<GalleryImage>
                fragment.adapter.run {
                    items = images
                    // Every row is rebound because the list is swapped whole.
                    notifyDataSetChanged()
                }
            }
        }
    }
}

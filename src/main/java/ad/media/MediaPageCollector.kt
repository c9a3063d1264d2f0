/*
 * Handles values from two of the fragment's flows, with the mode fixed by ordinal at construction.
 * Mode 0 takes a selected tab state, selects that tab, and replaces the page in the collector view
 * with a fragment built for the section at that position. Any other mode casts the value to
 * Boolean and shows or hides the grid tabs container. Mode 0 reads owner.items by the tab
 * position, so items must hold an entry for every position the tab flow can emit, or the lookup
 * throws.
 */
package ad.media

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.web.WebViewBaseFragment
import browser.BrowserFragment
import embed.EmbedFragment
import gallery.GalleryFragment2
import it.mivenia.android.R
import it.mivenia.android.media.gallery.model.GalleryModel
import kotlinx.coroutines.flow.FlowCollector
import viewer.MediaViewerFragment

class MediaPageCollector(
    private val ordinal: Int,
    private val owner: MediaFragment,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value of the wrong type for the mode fails the cast with ClassCastException, for
        // example a Boolean sent to mode 0.
        when (ordinal) {
            0 -> {
                val uiState = value as SelectedTabUiState
                val tabLayout = owner.binding.tabs
                // The second argument asks the TabLayout to move its selection indicator along
                // with the selection.
                tabLayout.selectTab(tabLayout.getTabAt(uiState.position), true)
                // Each emission opens and commits its own transaction, so every tab change
                // replaces the page once.
                val fm = owner.childFragmentManager.beginTransaction()
                // Picks the page fragment by the ordinal of the section type
                val fragment: Fragment = when (owner.items[uiState.position].type.ordinal) {
                    // Section type 0 builds the gallery directly, passing labels only when thumbs
                    // are shown and handing over the activity reference. Any section type above 4
                    // reaches the else branch and throws.
                    0 -> {
                        val gallery = owner.items[uiState.position].data as GalleryModel
                        val adInfo = owner.adInfo
                        val mediaActivity = owner.mediaActivity
                        GalleryFragment2().apply {
                            arguments = bundleOf(
                                "ad_info_arg" to adInfo,
                                "items_args" to ArrayList(gallery.items),
                                "images_labels_args" to if (!gallery.hideThumbs) ArrayList(gallery.imagesLabels) else null,
                                "images_tags_args" to ArrayList(gallery.imagesTags),
                            )
                            this.mediaActivity = mediaActivity
                        }
                    }
                    // Section type 1 leaves argument packing to the gallery factory.
                    1 -> {
                        val gallery = owner.items[uiState.position].data as GalleryModel
                        GalleryFragment2.newInstance(gallery, owner.adInfo)
                    }
                    // Section types 2 and 3 require String data, wrapped by the shared web view
                    // argument builder.
                    2 -> {
                        val bundle = WebViewBaseFragment.createArguments(owner.items[uiState.position].data as String)
                        BrowserFragment().apply { arguments = bundle }
                    }
                    3 -> {
                        val bundle = WebViewBaseFragment.createArguments(owner.items[uiState.position].data as String)
                        EmbedFragment().apply { arguments = bundle }
                    }
                    // Section type 4 opens the viewer with its toolbar hidden.
                    4 -> {
                        val gallery = owner.items[uiState.position].data as GalleryModel
                        MediaViewerFragment().apply {
                            arguments = bundleOf(
                                "items_args" to ArrayList(gallery.items),
                                "thumbs_args" to if (!gallery.hideThumbs) {
                                    // With no thumbnails given, the items serve as thumbs, for
                                    // example 5 items and empty thumbs give 5 thumbs.
                                    ArrayList(if (gallery.thumbs.isNotEmpty()) gallery.thumbs else gallery.items)
                                } else {
                                    null
                                },
                                "start_position_args" to gallery.startPosition,
                                "item_type_args" to gallery.itemType,
                                "show_toolbar" to false,
                            )
                        }
                    }
                    else -> throw IllegalArgumentException("Cannot instantiate fragment. Invalid media section type")
                }
                // Replace removes whatever page was in the container before adding the new one.
                fm.replace(R.id.media_page_collector_view, fragment, null)
                fm.commit()
            }
            else -> owner.binding.galleryGridTabsContainer.visibility =
                if (value as Boolean) View.VISIBLE else View.GONE
        }
    }
}

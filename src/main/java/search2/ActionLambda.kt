/*
 * Routes list and carousel callbacks to the fragment or view that owns them, with the branch
 * chosen by the arity fixed at construction. Each branch casts receiver to the type it expects and
 * reads p1 as the item, p2 as the position and, in one branch, p3 as a view. A receiver or
 * argument of the wrong type makes the cast throw ClassCastException. Every branch except 0
 * returns Unit. The click branches either show an unavailable-ad message or open ad detail.
 */
package search2

import Fi.ErrorHandler
import Gc.AnalyticsManager
import Gc.EntryPoint
import Hb.AdDetailIntents
import Hj.MapSearchFragment
import Mc.HomeRecentAdClickedEvent
import Mc.HomeSavedAdClickedEvent
import Oa.AdsListFragment
import Ob.AdUiModel
import Pj.SearchesListFragment
import Wj.SearchResultsFragment
import Zb.AdClickTracker
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.mivenia.android.R
import it.mivenia.android.ad.collection.presentation.AdListView
import app.home.HomeFragment
import ng.ShowAdUnavailable
import app.util3.AdMappers
import app.navigation.AdDetailStatusAction
import app.helpers.DialogBuilder
import agency.detail.AgencyDetailFragment
import app.logging2.AppLogger

/**
 * Three-argument callbacks for ad lists and carousels; [arity] selects which one runs
 * against [receiver].
 */
class ActionLambda(
    @JvmField val receiver: Any?,
    @JvmField val arity: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (arity) {
        0 -> {
            // All three arguments are ignored here. The receiver string array is spread into a new
            // list, so an empty array gives an empty list.
            val exceptions = receiver as Array<String>
            listOf(*exceptions)
        }
        1 -> {
            val position = p2 as Int
            // The carousel only asks for more ads once position 5 or later is reached. Position 4
            // does nothing; position 5 or 9 calls loadMoreCarouselAds(false).
            if (position >= 5) {
                val viewModel = (receiver as MapSearchFragment).viewModel
                AppLogger.debug("SearchResultsViewModel", "onLoadMoreCarouselAds")
                viewModel.loadMoreCarouselAds(false)
            }
            Unit
        }
        2 -> {
            val position = p2 as Int
            (receiver as AdListView).loadMoreListener?.onLoadMore(position)
            Unit
        }
        3 -> {
            val item = p1 as AdUiModel
            val position = p2 as Int
            val fragment = receiver as AdsListFragment
            val delegate = fragment.adItemClickDelegate
            val args = fragment.listArgs
            val context = delegate.context
            val ad = item.ad
            // An ad flagged unavailable gets a non-cancelable dialog instead of navigation. In
            // both cases the click position is still passed to the tracker once the if/else ends.
            if (ad != null && ad.isUnavailable()) {
                MaterialAlertDialogBuilder(context)
                    .setMessage(R.string.action_failed_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .setCancelable(false)
                    .create()
                    .show()
            } else {
                // Navigation converts the list ad into a detail ad and carries the item's source
                // flags, the list's entry point and the image index into the detail intent.
                val detailAd = AdMappers.toDetailAd(ad!!)
                context.startActivity(
                    AdDetailIntents.newIntent(
                        context,
                        detailAd,
                        item.sourceFlags,
                        args.entryPoint,
                        item.imageIndex,
                        null,
                        null,
                        false,
                        2000,
                    )
                )
            }
            (fragment.viewModel.clickTracking.tracker as AdClickTracker).trackAdClick(position)
            Unit
        }
        4 -> {
            val position = p2 as Int
            (receiver as SearchesListFragment).viewModel.pagination.onItemVisible(position)
            Unit
        }
        5 -> {
            val ad = p1 as AdUiModel
            val clickPosition = p2 as Int
            val view = p3 as View?
            val fragment = receiver as SearchResultsFragment
            // Without an attached context the dialog is skipped, so the click has no visible
            // effect.
            if (ad.isUnavailable) {
                val context = fragment.context
                if (context != null) {
                    val dialog = DialogBuilder(context)
                    dialog.setMessage(R.string.action_failed_message)
                    dialog.setPositiveButton(android.R.string.ok, null)
                    dialog.setCancelable(false)
                    dialog.show()
                }
            } else {
                val sourceFlags = ad.sourceFlags
                AppLogger.info("SearchResultsFragment", "Navigate to detail ${ad.id} with $sourceFlags ")
                val imageIndex = ad.imageIndex
                // The shared-element transition is used only when a view was passed and imageIndex
                // points inside the image list. For example, imageIndex 3 with 3 images gives
                // false, a null bundle and a plain startActivity.
                val sharedTransition = view != null && imageIndex < ad.images.size
                val intent = AdDetailIntents.newIntent(
                    fragment.requireContext(),
                    ad.ad,
                    sourceFlags,
                    EntryPoint.SearchResultsList,
                    imageIndex,
                    null,
                    clickPosition,
                    sharedTransition,
                    192,
                )
                var bundle: Bundle? = null
                if (sharedTransition) {
                    // The view gets the same transition name that its pair below uses, so it can
                    // match an element in the detail screen.
                    ViewCompat.setTransitionName(view!!, "detail_image_transition")
                    val sharedElements = ArrayList<Pair<View, String>>()
                    sharedElements.add(Pair(view, "detail_image_transition"))
                    sharedElements.add(Pair(fragment.binding.listContainer, "detail_layout_transition"))
                    val navigationBar = fragment.requireActivity().window.decorView
                        .findViewById<View>(android.R.id.navigationBarBackground)
                    // The navigation bar background is added only when the window has one, which
                    // avoids passing a null view to the transition.
                    if (navigationBar != null) {
                        sharedElements.add(Pair(navigationBar, "android:navigation:background"))
                    }
                    bundle = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(fragment.requireActivity(), *sharedElements.toTypedArray())
                        .toBundle()
                }
                fragment.startActivity(intent, bundle)
            }
            Unit
        }
        6 -> {
            (receiver as ErrorHandler).invoke(p1 as Throwable)
            Unit
        }
        7 -> {
            (receiver as kotlinx.coroutines.sync.Semaphore).c()
            Unit
        }
        8 -> {
            val item = p1 as AdUiModel
            val position = p2 as Int
            val viewModel = (receiver as HomeFragment).viewModel
            val saved = item.isSaved()
            val sourceFlags = item.sourceFlags
            // A saved ad is tracked as saved even when bit 2 of its source flags is set. The
            // recent-ad event fires only for unsaved items with that bit.
            if (saved) {
                AnalyticsManager.track(HomeSavedAdClickedEvent(position))
            } else if ((sourceFlags and 2) != 0) {
                AnalyticsManager.track(HomeRecentAdClickedEvent(position))
            }
            // Available items dispatch a detail action to the view model, while unavailable ones
            // emit ShowAdUnavailable through uiEvent.
            if (!item.isUnavailable) {
                val detailAd = AdMappers.toDetailAd(item.ad!!)
                viewModel.dispatch(AdDetailStatusAction(detailAd, sourceFlags))
            } else {
                viewModel.uiEvent.value = ShowAdUnavailable
            }
            Unit
        }
        else -> {
            // Any arity other than 0 to 8 lands here and forwards the position and item to the
            // agency detail view model.
            val item = p1 as AdUiModel
            val position = p2 as Int
            (receiver as AgencyDetailFragment).viewModel.onAdClicked(position, item)
            Unit
        }
    }
}

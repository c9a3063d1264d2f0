/*
 * One-shot global-layout listeners that act after the next layout pass and then unregister
 * themselves. MapLayoutObserver records scroll, contacts and toolbar state on the ad detail
 * fragment and switches the toolbar to the map title. If the map section is open, it also expands
 * the map, animates the scroll to it and locks scrolling. MapBottomSheetLayout sets the search
 * results bottom sheet's half-expanded ratio from the peek height and then sends the sheet offset
 * for the map container.
 */
package ad.detail

import actionbar.supportActionBar
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import it.mivenia.android.R
import it.mivenia.android.ad.collection.presentation.BlockDescendantsConstraintLayout
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import search.results.SearchResultsFragment

/**
 * The listener is removed through observer, the observer it was registered on; once that observer
 * is no longer alive, the container's current observer is used instead, because a dead
 * ViewTreeObserver throws on use.
 */
sealed class LayoutListener(
    protected val observer: ViewTreeObserver,
    protected val container: ViewGroup,
) : ViewTreeObserver.OnGlobalLayoutListener {

    class MapLayoutObserver(
        observer: ViewTreeObserver,
        container: ViewGroup,
        private val fragment: AdDetailFragment,
        private val mapTitle: String,
        private val mapContainer: AdMapSectionView,
    ) : LayoutListener(observer, container) {

        override fun onGlobalLayout() {
            // The height is read during this layout pass, before any changes, and becomes the
            // height the map expands to.
            val mapHeight = fragment.binding.adDetailMainContentLayoutBinding.scrollView.height

            with(fragment) {
                shouldShowNavBar = false
                // These values are saved before the contact buttons are hidden below, so
                // toolbarVisibilityOnMapOpen holds the visibility from before the switch.
                recyclerViewScrollPositionOnMapOpen =
                    this.binding.adDetailMainContentLayoutBinding.scrollView.scrollY
                contactsTopOnMapOpen = contactsTop
                toolbarVisibilityOnMapOpen =
                    this.binding.adDetailAdvertiserContactButtons.visibility
                binding.adDetailToolbar.setNavigationIcon(R.drawable.ad_detail_toolbar)
                binding.adDetailAdvertiserContactButtons.visibility = View.GONE
                supportActionBar(this)?.q(true)
                supportActionBar(this)?.t(mapTitle)
                binding.adDetailToolbar.updateActions()

                // When the map is not open, only the toolbar changes above apply.
                if (mapContainer.isOpen) {
                    mapContainer.expand(mapHeight)
                    // Scrolls over 150 ms to the offset that getViewTopOffset returns for the
                    // scroll view's id.
                    ObjectAnimator.ofInt(
                        binding.adDetailMainContentLayoutBinding.scrollView,
                        "scrollY",
                        getViewTopOffset(binding.adDetailMainContentLayoutBinding.scrollView.id)
                    ).setDuration(150L).start()
                    binding.adDetailMainContentLayoutBinding.scrollView.setScrollable(false)
                    // The behaviour is only touched after the app bar has been laid out; a null
                    // behaviour is skipped.
                    if (binding.appBarLayout.isLaidOut) {
                        val lp = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                        val behavior = lp.behavior as AppBarLayout.Behavior?

                        behavior?.o = EmptyOffsetListener()
                    }
                }
            }

            // Removing the listener at the end makes it run once per registration.
            if (observer.isAlive) {
                observer.removeOnGlobalLayoutListener(this)
            } else {
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    class MapBottomSheetLayout(
        observer: ViewTreeObserver,
        container: ViewGroup,
        private val fragment: SearchResultsFragment,
        private val coordinatorLayout: CoordinatorLayout,
        private val mapContainer: BlockDescendantsConstraintLayout,
    ) : LayoutListener(observer, container) {

        override fun onGlobalLayout() {
            // The ratio is only set when the fragment has a behaviour; the offset below is sent
            // either way.
            fragment.bottomSheetBehavior?.apply {
                // Example: a peek height of 300 and a layout height of 1000 give 300/1000 + 0.5 =
                // 0.8. A height of 0 falls back to 0.5.
                val peekPercentage = coordinatorLayout.height
                    .toFloat()
                    .takeIf { it > 0F }
                    ?.run { fragment.getPeekHeight() / this + 0.5F }
                    ?: 0.5F

                halfExpandedRatio = peekPercentage
                state = 6
            }

            fragment.sendBottomSheetOffset(mapContainer)

            if (observer.isAlive) {
                observer.removeOnGlobalLayoutListener(this)
            } else {
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}

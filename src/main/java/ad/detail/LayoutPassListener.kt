/*
 * Runs one layout-dependent adjustment on a global layout pass, after view sizes are measured.
 * kind picks one of six screen adjustments and decides how target is cast. Each branch reads
 * measured heights of the target's views and writes sizes, margins, scroll positions or sheet
 * states from them. It then unregisters itself, so the work happens on the first pass only.
 * Removal goes through the captured observer while it is alive, and otherwise through the view's
 * current observer, because a ViewTreeObserver that is no longer alive throws when used.
 */
package ad.detail

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import app.logging2.Logger3
import agency.detail.AgencyDetailFragment
import extensions.unboxOrFalse
import it.mivenia.android.ad.detail.advertiser.presentation.AdDetailAdvertiserContactButtons
import it.mivenia.android.widget.LockableNestedScrollView
import it.mivenia.android.widget.ReadAllView
import it.mivenia.android.widget.ToolbarSearchView
import zone2.ScreenMode
import zone2.SelectLocalityFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * target must match the type the chosen kind casts to, or onGlobalLayout throws
 * ClassCastException; view is used only to reach a live observer for removal.
 */
class LayoutPassListener(
    private val observer: ViewTreeObserver,
    private val view: View,
    private val target: Any,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            AD -> {
                val fragment = target as AdDetailFragment
                // Copies the header's measured height onto the spacer; measuredHeight is only
                // meaningful once a layout pass has run, which is why this happens here.
                fragment.binding.spacerView.let { v ->
                    val layoutParams = fragment.binding.spacerView.layoutParams
                    layoutParams.height = (fragment.binding.headerContainer.measuredHeight)
                    v.layoutParams = layoutParams
                }

                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this)
                } else {
                    (view as FrameLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            MAP -> {
                val fragment = target as AdDetailFragment
                val map = fragment.mapSectionView
                // Only when the map is both ready and expanded, the map's top offset becomes the
                // scroll view's height and the scroll view animates over 150 ms to the offset
                // returned for its own id. A null mapSectionView counts as neither ready nor
                // expanded.
                if (map?.isMapReady.unboxOrFalse() && map?.isExpanded.unboxOrFalse()) {
                    val mapView = fragment.mapSectionView
                    if (mapView != null && mapView.isMapReady && mapView.isExpanded) {
                        val scrollView =
                            fragment.binding.scrollHolder.scrollView as LockableNestedScrollView
                        mapView.topOffset = scrollView.height
                        val to = fragment.getViewTopOffset(scrollView.id)
                        ObjectAnimator.ofInt(scrollView, "scrollY", to)
                            .setDuration(150)
                            .start()
                    }
                }
                // Runs for a collapsed or missing map whether or not the block above ran; a null
                // mapSectionView reads as not expanded, so the contact buttons still get
                // contactsTop.
                if (!map?.isExpanded.unboxOrFalse()) {
                    fragment.binding.contactButtons
                        .let { button ->
                            button.onScrollChanged(fragment.contactsTop, null)
                        }
                }

                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this)
                } else {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            READ_ALL -> {
                val target = target as ReadAllView
                val listener = this
                val layout = target.textView.layout
                val maxLines = target.textView.maxLines
                // The label stays visible unless the text is known not to be ellipsized
                var showLabel = true
                if (layout != null) {
                    val ellipsize = target.textView.ellipsize
                    if (ellipsize != null && ellipsize !== TextUtils.TruncateAt.MARQUEE && maxLines > 0) {
                        try {
                            // The ellipsis count is read for the last laid-out line; if the call
                            // throws, the error is logged and the label stays shown.
                            if (layout.getEllipsisCount(layout.lineCount - 1) == 0) {
                                showLabel = false
                            }
                        } catch (ex: Exception) {
                            Logger3.error("ReadAllView", "Could not get ellipsis status", null)
                        }
                    } else {
                        showLabel = false
                    }
                }

                target.binding.label.visibility = if (showLabel) View.VISIBLE else View.GONE
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(listener)
                } else {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
            SAVE_SEARCH -> {
                val target = target as ToolbarSearchView
                // In adjustPan mode the keyboard must be hidden, otherwise the
                // container must already have the card height
                val shouldClose = if (!target.isAdjustPan) target.binding.cardContainer.height == target.cardHeight
                      else ToolbarSearchView.keyboardHeightOf(target) <= 0
                // Heights are recomputed and animated unless the view animates on show and is
                // already in its closed state; in that case only the listener is removed.
                if (!target.animateOnShow || !shouldClose) {
                    // A container shorter than the card collapses to the container's current
                    // height; otherwise adjustPan mode subtracts the keyboard, and other modes use
                    // the full card height.
                    if (target.cardHeight > target.binding.cardContainer.height) {
                        target.collapsedHeight = target.binding.cardContainer.height
                    } else if (target.isAdjustPan) {
                        val bottomContentPadding = ToolbarSearchView.keyboardHeightOf(target)
                        target.layoutParams =
                            (target.layoutParams as ViewGroup.MarginLayoutParams)
                                .apply {
                                    this.bottomMargin = bottomContentPadding
                                }
                        // The keyboard height is subtracted only when the card is taller. For
                        // example, card 800 and keyboard 300 give a bottom margin of 300 and a
                        // collapsed height of 500, while a keyboard of 900 leaves the collapsed
                        // height at 800.
                        target.collapsedHeight = if (target.cardHeight > bottomContentPadding) {
                            target.cardHeight - bottomContentPadding
                        } else {
                            target.cardHeight
                        }
                    } else {
                        target.collapsedHeight = target.cardHeight
                    }
                    target.animateToListHeight()
                }

                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this)
                } else {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            SPLASH -> {
                val fragment = target as SelectLocalityFragment
                // pendingState holds the map container's measured height, which the half-expanded
                // case below scales by the sheet's ratio.
                fragment.pendingState = fragment.binding.mapContainer.height
                // A missing SCREEN_MODE entry defaults to HYBRID; the switch below works on the
                // ordinal, so reordering the ScreenMode constants changes which mode is applied.
                val screenMode = fragment.viewModel.stateHandle.get<ScreenMode>("SCREEN_MODE") ?: ScreenMode.HYBRID
                when (screenMode.ordinal) {
                    1 -> {
                        fragment.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        fragment.switchToListMode()
                    }
                    2 -> {
                        fragment.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                        fragment.switchToMapMode()
                        // The logo offset is sent as a fragment result on the activity's fragment
                        // manager, so nothing is sent while no activity is attached; here the
                        // offset is the sheet's peek height.
                        fragment.activity?.supportFragmentManager?.setFragmentResult(
                            "MOVE_MAP_LOGO",
                            bundleOf(
                                "MOVE_MAP_LOGO_BUNDLE" to fragment.bottomSheetBehaviour.peekHeight.toFloat(),
                            ),
                        )
                    }
                    else -> {
                        fragment.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        fragment.switchToHybridMode()
                        // The offset is the half-expanded ratio times the container height: for
                        // example, a ratio of 0.5 and 1200 px give 600f.
                        fragment.activity?.supportFragmentManager?.setFragmentResult(
                            "MOVE_MAP_LOGO",
                            bundleOf(
                                "MOVE_MAP_LOGO_BUNDLE" to fragment.bottomSheetBehaviour.halfExpandedRatio * fragment.pendingState,
                            ),
                        )
                    }
                }

                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this)
                } else {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            else -> {
                // Any kind other than the five named constants lands here; the content's bottom
                // margin is set to the footer's measured height.
                val fragment = target as AgencyDetailFragment
                val params = fragment.binding.contentContainer.layoutParams as CoordinatorLayout.LayoutParams
                params.bottomMargin = fragment.binding.footer.height
                fragment.binding.contentContainer.layoutParams = params
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this)
                } else {
                    (view as AdDetailAdvertiserContactButtons).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
    }

    /**
     * Kind values 0 to 4 select the named branches; any other value, negative ones included, is
     * handled as the agency footer case.
     */
    companion object {
        private const val AD = 0
        private const val MAP = 1
        private const val READ_ALL = 2
        private const val SAVE_SEARCH = 3
        private const val SPLASH = 4
    }
}

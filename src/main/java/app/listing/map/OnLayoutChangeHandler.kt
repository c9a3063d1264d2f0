/*
 * Dispatches on kind when its view is laid out. Kind 0 slides the map fragment's card container
 * out if it is visible, kind 1 reapplies a ContentWidthView's width, kind 2 shows a tooltip, and
 * any other kind selects an Int index on an AdMapSectionView's selector. Every kind except 1
 * removes itself from the view that fired before acting, so it runs only once.
 */
package app.listing.map

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.tooltip.TooltipView
import app.ui.TooltipSpec
import app.util2.ContentWidthView
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView

class OnLayoutChangeHandler
    : View.OnLayoutChangeListener {
    val kind: Int
    val view: View
    val target: Any?
    constructor(view: ViewGroup, target: Any?, kind: Int) {
        this.kind = kind
        this.view = view
        this.target = target
    }
    // This constructor always gives kind 1, and it takes the target first, unlike the other
    // constructor.
    constructor(target: ContentWidthView, view: View) {
        this.kind = 1
        this.target = target
        this.view = view
    }

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (kind) {
            0 -> {
                view.removeOnLayoutChangeListener(this)
                (this.view as FrameLayout).let { layout ->
                    if (layout.visibility == View.VISIBLE) {
                        (target as RenveLioMapFragment).let {
                            layout.animate()
                                .translationY(it.hiddenOffset.toFloat())
                                .setDuration(it.debounceMillis)
                                .setListener(SlideAnimatorListener(layout, it, 0))
                                .start()
                        }
                    }
                }
            }
            1 -> {
                // Kind 1 stays registered, so it runs on every layout. An invisible view is
                // skipped but not unregistered.
                if (this.view.visibility == View.VISIBLE) {
                    (target as ContentWidthView).applyWidth(this.view)
                }
            }
            2 -> {
                view.removeOnLayoutChangeListener(this)
                (this.view as TooltipView).show(target as TooltipSpec, view)
            }
            else -> {
                view.removeOnLayoutChangeListener(this)
                (this.view as AdMapSectionView).binding.selector.select(target as Int)
            }
        }
    }
}

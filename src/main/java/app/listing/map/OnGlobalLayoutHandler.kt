/*
 * Performs one-shot positioning once a view has its size. Kind 0 pushes the map fragment's card
 * container down out of view, and any other kind adds an anchor-sized placeholder to a tooltip.
 * Each branch unregisters itself first, so it runs on the first global layout only.
 */
package app.listing.map

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.ui.tooltip.TooltipContent
import app.ui.tooltip.TooltipView

class OnGlobalLayoutHandler(val layout: FrameLayout, val target: Any?, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val layout = layout
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this@OnGlobalLayoutHandler)
                val currentBottomMargin = (layout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                val target = target as RenveLioMapFragment
                (layout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = target.extraBottomMargin.value + currentBottomMargin
                // hiddenOffset is the slide-out target used by the collector and the layout
                // handler. For example, bottomPadding 48 and height 300 give 348.
                target.hiddenOffset = target.bottomPadding.value + layout.height
                layout.translationY = target.hiddenOffset.toFloat()
            }
            else -> {
                val layout = layout as TooltipContent
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val target = target as TooltipView
                // This must be set before topMargin, which uses it in the below-anchor case.
                target.contentHeight = layout.measuredHeight
                val cRect = target.anchorRect
                if (cRect != null) {
                    val layoutParams = FrameLayout.LayoutParams(cRect.right - cRect.left, cRect.bottom - cRect.top)
                    layoutParams.leftMargin = cRect.left
                    // Below the anchor the placeholder is shifted past the content and the anchor itself
                    layoutParams.topMargin = if (target.isBelowAnchor) {
                        // For example, top 100, contentHeight 200, anchor height 40 and margin 8
                        // give 348.
                        cRect.top + target.contentHeight + cRect.height() + target.margin
                    } else {
                        cRect.top
                    }
                    val arrowView = View(target.context).apply { id = target.anchorId }
                    target.addView(arrowView, layoutParams)
                }
            }
        }
    }
}

/*
 * Animates a home-page header as its AppBarLayout collapses. The logo and title shift and fade,
 * and the button moves down toward the header's bottom while its side margins shrink. Each call
 * first caches measurements, treating 0 as not yet measured, then maps the collapsed distance
 * linearly onto them.
 */
package app.ui.controls

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import it.mivenia.android.R
import it.mivenia.android.widget.HeaderHomePage

class HeaderScrollListener(
    private val header: HeaderHomePage,
    private var collapsedLeftMargin: Int,
    private var collapsedRightMargin: Int,
    private var collapsedBottomMargin: Int,
) : AppBarLayout.OnOffsetChangedListener {

    private val logo: ImageView = header.binding.logo
    private val title: TextView = header.binding.title
    private val button: MaterialButton = header.binding.button

    private var scrollRange: Float = 0f
    private var imageRange: Float = 0f
    private var imageStartTop: Float = 0f
    private var imageStartBottom: Float = 0f
    private var titleStartTop: Float = 0f
    private var titleStartBottom: Float = 0f
    private var buttonStartTop: Float = 0f
    private var buttonTravel: Float = 0f
    private var buttonLeftMargin: Int = 0
    private var buttonRightMargin: Int = 0
    private var marginsApplied: Boolean = false

    override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        val ctx = appBar.context
        // scrollRange is the header height minus its minimum height, or minus the default action
        // bar height when no minimum is set. For example, a header of 400 with no minimum and an
        // action bar height of 56 gives 344.
        if (scrollRange == 0f) {
            val min = if (header.minimumHeight > 0) header.minimumHeight
                      else ctx.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
            val scroll = header.height - min
            scrollRange = scroll.toFloat()
        }
        // imageRange ends the fade before full collapse. With scrollRange 300 and a logo 100 tall,
        // alpha reaches 0 at 200. A cached value that is truly 0, such as a logo top of 0, is
        // re-read on every call.
        if (imageRange == 0f) imageRange = scrollRange - logo.height
        if (imageStartTop == 0f) imageStartTop = logo.top.toFloat()
        if (imageStartBottom == 0f) imageStartBottom = logo.bottom.toFloat()
        if (titleStartTop == 0f) titleStartTop = title.top.toFloat()
        if (titleStartBottom == 0f) titleStartBottom = title.bottom.toFloat()
        if (buttonLeftMargin == 0 && buttonRightMargin == 0) {
            val lp = button.layoutParams as ViewGroup.MarginLayoutParams
            buttonLeftMargin = lp.leftMargin
            buttonRightMargin = lp.rightMargin
        }
        // When no collapsed margins are passed in, they become half of the button's starting side
        // margins, and the bottom margin equals the left one. For example, margins of 32 and 24
        // give 16, 12 and 16.
        if (collapsedLeftMargin == 0 && collapsedRightMargin == 0 && collapsedBottomMargin == 0) {
            collapsedLeftMargin = buttonLeftMargin / 2
            collapsedRightMargin = buttonRightMargin / 2
            collapsedBottomMargin = collapsedLeftMargin
        }
        if (buttonStartTop == 0f) buttonStartTop = button.top.toFloat()
        // This is the button's target y. At full collapse its bottom sits collapsedBottomMargin
        // above the header's bottom. For example, top 100, bottom 148, header 400 and margin 16
        // give 100 + (252 - 16) = 336.
        if (buttonTravel == 0f) {
            val travel = header.height - button.bottom
            buttonTravel = buttonStartTop + (travel - collapsedBottomMargin)
        }

        // AppBarLayout reports offsets of zero or below, so delta runs from 0 when expanded to
        // scrollRange when fully collapsed.
        val delta = (-verticalOffset).toFloat()
        val logoTranslY = imageStartTop - (delta / scrollRange) * ((title.bottom.toFloat() - logo.top) - titleStartBottom)
        logo.alpha = 1f - (delta / imageRange)
        logo.y = logoTranslY

        val titleTranslY = titleStartTop - (delta / scrollRange) * ((title.bottom.toFloat() - logo.top) - titleStartBottom)
        title.alpha = 1f - (delta / imageRange)
        title.y = titleTranslY

        val buttonTranslY = buttonStartTop - (delta / scrollRange) * (buttonStartTop - buttonTravel)
        button.y = buttonTranslY

        // Margins update only on every other call, halving layout passes; at rest they are set
        // whenever they still differ, so the resting margins are always reached.
        val lp = button.layoutParams as ViewGroup.MarginLayoutParams
        // ratio falls from 1 when expanded to 0 when collapsed, and each margin is interpolated
        // between its start and collapsed values. For example, at half collapse right margins of
        // 24 and 12 give 18.
        val ratio = 1f - delta / scrollRange
        val rightMargin = ((buttonRightMargin - collapsedRightMargin) * ratio + collapsedRightMargin).toInt()
        val leftMargin = ((buttonLeftMargin - collapsedLeftMargin) * ratio + collapsedLeftMargin).toInt()
        val atRest = delta <= 0f || delta >= scrollRange
        if (!marginsApplied || atRest && (lp.rightMargin != rightMargin || lp.leftMargin != leftMargin)) {
            marginsApplied = true
            lp.rightMargin = rightMargin
            lp.leftMargin = leftMargin
            button.layoutParams = lp
        } else {
            marginsApplied = false
        }
    }
}

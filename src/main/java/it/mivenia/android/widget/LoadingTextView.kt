/*
 * A styled text view with a spinner drawn as its left compound drawable. The attach, detach and
 * visibility callbacks all go through setSpinning, so the spinner runs only while the view is
 * attached and visible. The color comes from styled attribute index 0, defaulting to the theme
 * colorSnackbarAction.
 */
package it.mivenia.android.widget

import it.mivenia.android.R
import progress.SpinnerDrawable

import styledtext.StyledTextView

import android.content.Context
import android.util.AttributeSet
import android.view.View

import dimens.dip

import uikit.themeColor

import styleables.StyleableAttrs

class LoadingTextView(
    context: Context,
    attributeSet: AttributeSet?
) : StyledTextView(context, attributeSet) {

    // null while the superclass constructor is still running
    private val spinner: SpinnerDrawable?

    init {
        val size = dip(24, context)
        val color =
            context.obtainStyledAttributes(
                attributeSet, StyleableAttrs.LOADING_TEXT_VIEW, 0, 0
            ).run {
                val accentColor = context.themeColor(R.attr.colorSnackbarAction)
                getColor(0, accentColor)
                    .also {
                        recycle()
                    }
            }
        spinner = SpinnerDrawable(context).apply {
            setStyle(1)
            setColorSchemeColors(color)
            setCenterRadius(0f)
            setStrokeWidth(dip(2, context).toFloat())
            // setCompoundDrawables draws at the drawable's own bounds, so a 24dp square is set
            // here.
            setBounds(0, 0, size, size)
        }
        setCompoundDrawables(spinner, null, null, null)
    }

    /**
     * The isRunning checks make repeated calls with the same value do nothing.
     */
    fun setSpinning(start: Boolean) {
        spinner?.let {
            if (start) {
                if (!it.isRunning) {
                    it.start()
                }
            } else {
                if (it.isRunning) {
                    it.stop()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setSpinning(visibility == VISIBLE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setSpinning(false)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // changedView may be an ancestor, so both its visibility and this view's own must be
        // VISIBLE.
        if (spinner != null && isAttachedToWindow) {
            setSpinning(visibility == View.VISIBLE && this.visibility == View.VISIBLE)
        }
    }
}

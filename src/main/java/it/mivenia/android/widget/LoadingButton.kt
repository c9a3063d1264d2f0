/*
 * A button that swaps its text for a spinner while work is running. startLoading clears the text,
 * shows the spinner and schedules resetRunnable ten seconds later; setText stores the text as
 * pending and reschedules that same runnable. Because startLoading stamps the time, the reschedule
 * happens no sooner than one second after loading began. The lock guards the timestamp and the
 * scheduling, and detaching drops any pending reset.
 */
package it.mivenia.android.widget

import app.lifecycle.DelayedRunnable

import it.mivenia.android.R
import progress.SpinnerDrawable

import app.ui.binding.AdDetailFormBinding

import app.ui.controls.FlaggedRunnable

import uikit.dpToPx
import uikit.themeColor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.StringRes

import com.google.android.material.button.MaterialButton

import styleables.StyleableAttrs
import textutils.hasText

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    internal val text: CharSequence?
    internal val binding =
        AdDetailFormBinding.inflate(LayoutInflater.from(context), this)
    private val lock = Any()
    internal var pendingText: CharSequence? = null
    private var lastTextChangeTime: Long = 0
    private val resetRunnable = DelayedRunnable(this, 7)

    /**
     * The text, spinner color (theme colorLoadingIndicator by default) and stroke width (2 px by
     * default) come from styled attribute indexes 0, 1 and 2; the text is only set when it has
     * content.
     */
    init {
        val activeColor = context.themeColor(R.attr.colorLoadingIndicator)
        context.dpToPx(2.0f)
        val style = context.obtainStyledAttributes(
            attrs, StyleableAttrs.LOADING_BUTTON, 0, 0
        )
        text = style.getText(0)
        val color = style.getColor(1, activeColor)
        val width = style.getDimensionPixelSize(2, 2)
        style.recycle()
        if (text.hasText()) {
            (binding.formFirstField as MaterialButton).text = text
        }
        val spinnerDrawable = SpinnerDrawable(context)
        spinnerDrawable.setColorSchemeColors(color)
        spinnerDrawable.setCenterRadius(0f)
        spinnerDrawable.setStrokeWidth(width.toFloat())
        (binding.formSecondField as ImageView).apply {
            setImageDrawable(null)
            spinnerDrawable.setStyle(1)
            setImageDrawable(spinnerDrawable)
        }
    }

    fun startLoading() {
        synchronized(lock) {
            pendingText = null
            // Removing the runnable first keeps at most one reset pending; a new start restarts
            // the ten-second wait.
            removeCallbacks(resetRunnable)
            lastTextChangeTime = System.currentTimeMillis()
            post(FlaggedRunnable(true, 0, this))
            binding.run {
                (formFirstField as MaterialButton).text = ""
                (formSecondField as ImageView).visibility = View.VISIBLE
            }
            postDelayed(resetRunnable, 10_000)
        }
    }

    /**
     * While loading, this is the empty string set by startLoading, not the pending text.
     */
    fun getText(): CharSequence =
        (binding.formFirstField as MaterialButton).text

    fun setText(text: CharSequence?) {
        pendingText = text
        synchronized(lock) {
            removeCallbacks(resetRunnable)
            // apply the new text no sooner than one second after loading started
            val time = System.currentTimeMillis() - lastTextChangeTime
            // If 300 ms have passed since startLoading, the delay is 700 ms; after 1500 ms it is
            // 0. Before any startLoading the stamp is 0, so the delay is 0.
            val delay = if (time > 1000) 0L else 1000 - time
            postDelayed(resetRunnable, delay)
        }
    }

    fun setText(@StringRes resId: Int) {
        setText(resources.getString(resId))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(resetRunnable)
        post(FlaggedRunnable(false, 0, this))
    }
}

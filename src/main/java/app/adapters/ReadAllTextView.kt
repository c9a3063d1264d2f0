/*
 * Extends ReadAllView so long text ends in an ellipsis, with a centred action button labelled read
 * all. The view registers itself as that button's click listener. A click lifts the line cap and
 * hides the button, which overrides any limit set earlier through setMaxLines.
 */
package app.adapters

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import app.ui.controls.OnReadAllClickListener
import it.mivenia.android.R
import it.mivenia.android.widget.ReadAllView

/**
 * Class used to display a [TextView] with "read all" functionality.
 */
class ReadAllTextView constructor(
    context: Context
) : ReadAllView(context, null, 0), OnReadAllClickListener {

    init {
        val dimenMiniSpace = resources.getDimensionPixelSize(R.dimen.minimumSpaceBetweenElements)
        textView.ellipsize = TextUtils.TruncateAt.END
        with(binding.actionButton) {
            setText(R.string.read_all)
            setPadding(0, dimenMiniSpace, 0, dimenMiniSpace)
            (layoutParams as LinearLayout.LayoutParams).let { lp ->
                lp.gravity = Gravity.CENTER
                // Assigning the layout params back is what makes the changed gravity take effect.
                layoutParams = lp
            }
            gravity = Gravity.CENTER
        }
        // Without this, clicking the button would not reach onReadAllClick.
        super.setOnReadAllClickListener(this)
    }

    override fun onReadAllClick() {
        // Integer.MAX_VALUE in effect removes the cap, so all text shows; GONE also frees the
        // space the button took.
        setMaxLines(Integer.MAX_VALUE)
        binding.actionButton.visibility = View.GONE
    }

    /**
     * Set max lines on text view.
     */
    fun setMaxLines(maxLines: Int) {
        this.textView.maxLines = maxLines
    }

    /**
     * Set text color on text view.
     */
    fun setTextColor(@ColorRes color: Int) {
        this.textView.setTextColor(
            context.getColor(color)
        )
    }
}

package it.mivenia.android.filters.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import app.widget2.RadioTextCheckedChangeListener
import app.widget2.RadioTextView
import app.widget2.SpacedGridLayout

/**
 * Grid of [RadioTextView]s of which at most one is checked: checking a row unchecks the one
 * checked before. [onRadioTextCheckedChangeListener] hears every change.
 */
class RadioTextGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SpacedGridLayout(context, attrs, defStyleAttr), RadioTextCheckedChangeListener {

    /** Id of the checked row, or [View.NO_ID] when none is checked. */
    var checkedViewId: Int = View.NO_ID

    var onRadioTextCheckedChangeListener: RadioTextCheckedChangeListener? = null

    /** Rows added to the group report their changes to it; a row added checked becomes the checked one. */
    override fun addView(view: View, index: Int, layoutParams: ViewGroup.LayoutParams?) {
        if (view is RadioTextView) {
            view.onRadioTextCheckedChangeListener = this
            if (view.isChecked) {
                if (checkedViewId != View.NO_ID && checkedViewId != view.id) {
                    (findViewById<View>(checkedViewId) as? Checkable)?.isChecked = false
                }
                checkedViewId = view.id
            }
        }
        super.addView(view, index, layoutParams)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        checkedViewId = View.NO_ID
    }

    override fun onRadioTextCheckedChanged(view: RadioTextView, isChecked: Boolean) {
        if (isChecked && view.id != checkedViewId) {
            (findViewById<View>(checkedViewId) as? Checkable)?.isChecked = false
            checkedViewId = view.id
        } else if (!isChecked && view.id == checkedViewId) {
            checkedViewId = View.NO_ID
        }
        onRadioTextCheckedChangeListener?.onRadioTextCheckedChanged(view, isChecked)
    }
}

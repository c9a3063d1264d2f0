package app.widget2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.rows.BubbleSelectorItem

/**
 * Bubble selector filter row: a title above a scrollable line of bubbles, one per
 * [BubbleSelectorItem], of which one is selected.
 */
class SelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Told about the bubble the user selects. */
    fun interface OnBubbleSelectorFilterChangeListener {
        fun onBubbleSelected(item: BubbleSelectorItem, isSelected: Boolean)
    }

    private val titleView = TextView(context)

    private val bubbles = RadioGroup(context)

    private var changeListener: OnBubbleSelectorFilterChangeListener? = null

    private var items: List<BubbleSelectorItem> = emptyList()

    /** Set while the bubbles are rebuilt or the selection restored, so that it is not reported. */
    private var updating = false

    init {
        orientation = VERTICAL
        titleView.visibility = GONE
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        bubbles.orientation = HORIZONTAL
        val scroller = HorizontalScrollView(context)
        scroller.isHorizontalScrollBarEnabled = false
        scroller.addView(bubbles)
        addView(scroller, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        bubbles.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(group.findViewById<View>(checkedId))
            if (!updating && index in items.indices) {
                changeListener?.onBubbleSelected(items[index], true)
            }
        }
    }

    /** A null title hides the title line. */
    fun setTitle(value: String?) {
        titleView.text = value
        titleView.visibility = if (value == null) GONE else VISIBLE
    }

    fun setTitle(@StringRes id: Int) {
        setTitle(context.getString(id))
    }

    /** Shows the drawable at the start of the title. */
    fun setIcon(@DrawableRes id: Int) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0)
    }

    /** Replaces the bubbles with one per item; items of another type are skipped. */
    fun setItems(values: List<*>) {
        updating = true
        bubbles.removeAllViews()
        items = values.filterIsInstance<BubbleSelectorItem>()
        for (item in items) {
            val bubble = RadioButton(context)
            bubble.id = View.generateViewId()
            bubble.text = item.label
            bubbles.addView(bubble)
        }
        updating = false
    }

    /** Selects the bubble at [index]; an index outside the bubbles clears the selection. */
    fun setCurrentSelection(index: Int) {
        updating = true
        if (index in 0 until bubbles.childCount) {
            bubbles.check(bubbles.getChildAt(index).id)
        } else {
            bubbles.clearCheck()
        }
        updating = false
    }

    /** Null stops the reports. */
    fun setOnBubbleSelectorFilterChangeListener(listener: OnBubbleSelectorFilterChangeListener?) {
        changeListener = listener
    }
}

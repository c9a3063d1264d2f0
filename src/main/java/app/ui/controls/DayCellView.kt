/*
 * A fixed-size checkable cell that shows a day of the week, a day of the month and a month in
 * three bound text views. Each click toggles the checked state through updateChecked, which
 * recolors the texts, refreshes the drawable state so the background can react to state_checked,
 * and reports the change to the registered listener. Setting the same value again has no effect.
 */
package app.ui.controls

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.AdSearchFilterBinding
import booking.TelviRoViewHolder
import it.mivenia.android.R
import util.ContextUtils
import app.widget2.ClickDelegate

/**
 * A checkable view that displays a day of the week, a day of the month and a month.
 */
class DayCellView(context: Context) : LinearLayout(context), Checkable, View.OnClickListener {

    private var checked = false

    /**
     * The binding views are cast to TextView wherever they are used, so the cast fails at that
     * point if the layout gives them another type.
     */
    internal val binding: AdSearchFilterBinding = AdSearchFilterBinding.inflate(LayoutInflater.from(getContext()), this);

    /**
     * Converted from dp once at construction; for example 112 dp at density 2.0 gives 224 px.
     */
    private val cellWidth = ContextUtils.dpToPx(context, CELL_WIDTH).toInt()
    private val cellHeight = ContextUtils.dpToPx(context, CELL_HEIGHT).toInt()

    private var dateCheckListener: DateCheckListener? = null

    var dayOfWeek: String? = null
        set(value) {
            field = value
            (binding.scrollContainer as TextView).text = value
        }

    var dayOfMonth: String? = null
        set(value) {
            field = value
            (binding.filterLayout as TextView).text = value
        }

    var month: String? = null
        set(value) {
            field = value
            (binding.checkboxGroup as TextView).text = value
        }

    init {
        val horizontalPadding = ContextUtils.dpToPx(context, HORIZONTAL_PADDING).toInt()
        val verticalPadding = ContextUtils.dpToPx(context, VERTICAL_PADDING).toInt()

        background = ContextUtils.getDrawableCompat(context, R.drawable.day_cell_view_background)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        orientation = VERTICAL

        // Goes through the override below, so the cell's own click handling is wrapped in a
        // ClickDelegate too.
        setOnClickListener(this)
    }

    override fun isChecked() = checked

    override fun onClick(v: View?) {
        toggle()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so state_checked can be merged in; without it
        // mergeDrawableStates would have no room.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs, so the cell is always measured to exactly cellWidth by
        // cellHeight.
        val wMeasureSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY)
        val hMeasureSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
        super.onMeasure(wMeasureSpec, hMeasureSpec)
    }

    override fun setChecked(checked: Boolean) {
        updateChecked(checked)
    }

    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        super.setOnClickListener(
            ClickDelegate(1, clickListener)
        )
    }

    /**
     * The listener is told only about real changes, when updateChecked finds that the value
     * differs.
     */
    fun setOnDateCheckChangedListener(listener: DateCheckListener?) {
        dateCheckListener = listener
    }

    override fun toggle() {
        updateChecked(!checked)
    }

    /**
     * Does nothing when the value is unchanged. When checked, all four texts take
     * colorContentSelected; when unchecked, filterLayout takes colorContentPrimary and the other
     * three take colorIconAccent.
     */
    private fun updateChecked(newChecked: Boolean) {
        if (checked != newChecked) {
            if (newChecked) {
                val color = ContextUtils.getColorAttr(context, R.attr.colorContentSelected)
                (binding.filterLayout as TextView).setTextColor(color)
                (binding.scrollContainer as TextView).setTextColor(color)
                (binding.checkboxGroup as TextView).setTextColor(color)
                (binding.filterButton as TextView).setTextColor(color)
            } else {
                (binding.filterLayout as TextView).setTextColor(ContextUtils.getColorAttr(context, R.attr.colorContentPrimary))
                val color = ContextUtils.getColorAttr(context, R.attr.colorIconAccent)
                (binding.scrollContainer as TextView).setTextColor(color)
                (binding.checkboxGroup as TextView).setTextColor(color)
                (binding.filterButton as TextView).setTextColor(color)
            }
            checked = newChecked
            // Causes onCreateDrawableState to run again, so the background drawable sees the new
            // checked state.
            refreshDrawableState()
            // The listener is cast to TelviRoViewHolder, so any other listener type throws
            // ClassCastException.
            dateCheckListener?.let {
                (it as TelviRoViewHolder).onDateChecked(
                    it.bindingAdapterPosition, newChecked
                )
            }
        }
        checked = newChecked
    }

    companion object {

        /**
         * Merged into the drawable state while the cell is checked, so the
         * day_cell_view_background drawable can show the checked look.
         */
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

        private const val CELL_WIDTH = 112f

        private const val CELL_HEIGHT = 120f

        private const val HORIZONTAL_PADDING = 16f

        private const val VERTICAL_PADDING = 12f
    }
}

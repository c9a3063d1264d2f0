package it.mivenia.android.filters.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.rows.CheckboxItem
import app.widget2.FlowGridLayout

/**
 * Filter row showing a title above a grid of checkboxes, one per [CheckboxItem]. In single
 * selection mode checking a box unchecks the others; in single row mode all boxes share one row.
 */
class FilterCheckboxGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Told about every box the user checks or unchecks, with the row of that box. */
    fun interface OnCheckboxChangedListener {
        fun onCheckboxChanged(item: CheckboxItem, isChecked: Boolean)
    }

    private val titleView = TextView(context)

    private val grid = FlowGridLayout(context)

    private var checkboxChangedListener: OnCheckboxChangedListener? = null

    private var checkboxes: List<CheckboxItem> = emptyList()

    private var singleRow = false

    /** False lays the boxes out in one column; true in [columnCount] columns. */
    var gridView = true
        @JvmName("assignGridView")
        set(value) {
            field = value
            applyColumns()
        }

    /** Whether the boxes fill [columnCount] columns (true) or a single column (false); same as setting [gridView]. */
    fun setGridView(gridView: Boolean) {
        this.gridView = gridView
    }

    /**
     * Told about every box the user checks or unchecks, as (data id, name, checked), when the boxes were
     * given as such triples.
     */
    var onCheckboxChangedListener: ((Triple<String?, String?, Boolean>) -> Unit)? = null

    /** The boxes given as (data id, name, checked) triples, by their row position; empty otherwise. */
    private var triples: List<Triple<String?, String?, Boolean>> = emptyList()

    /**
     * Set while the boxes are rebuilt or unchecked by single selection, so that only the user's
     * own changes reach the listener.
     */
    private var updating = false

    /** The view the checkboxes are laid out in. */
    val containerView: ViewGroup
        get() = grid

    /** Height of one row of checkboxes; 0 until the first layout. */
    var childHeight: Int = 0

    /** Columns of the grid; ignored in single row mode, where every box gets its own column. */
    var columnCount: Int = 2
        set(value) {
            field = value
            applyColumns()
        }

    /** Whether at most one box may be checked at a time. */
    var isSingleSelection: Boolean = false

    init {
        orientation = VERTICAL
        titleView.visibility = GONE
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        applyColumns()
    }

    /** A null title hides the title line. */
    fun setTitle(value: String?) {
        titleView.text = value
        titleView.visibility = if (value == null) GONE else VISIBLE
    }

    /** The title line's text; null hides it, as [setTitle] does. */
    var title: String?
        get() = if (titleView.visibility == VISIBLE) titleView.text?.toString() else null
        @JvmName("assignTitle")
        set(value) = setTitle(value)

    fun setTitle(@StringRes id: Int) {
        setTitle(context.getString(id))
    }

    /** Shows the drawable at the start of the title. */
    fun setIcon(@DrawableRes id: Int) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0)
    }

    fun setSingleRow(singleRow: Boolean) {
        this.singleRow = singleRow
        applyColumns()
    }

    /**
     * Replaces the boxes with one per (data id, name, checked) triple; the changes are told to
     * [onCheckboxChangedListener] with the box's triple, checked as it is now.
     */
    @JvmName("setCheckboxTriples")
    fun setCheckboxList(items: List<Triple<String?, String?, Boolean>>) {
        val rows = items.mapIndexed { index, (_, name, checked) -> CheckboxItem(index, name, checked, null) }
        setCheckboxList(rows)
        triples = items
    }

    /** Replaces the boxes with one per item, checked as the items are. */
    fun setCheckboxList(items: List<CheckboxItem>) {
        triples = emptyList()
        updating = true
        grid.removeAllViews()
        checkboxes = items
        applyColumns()
        for (item in items) {
            val box = CheckBox(context)
            box.text = item.label
            box.isChecked = item.checked
            box.setOnCheckedChangeListener { button, isChecked ->
                if (!updating) {
                    if (isSingleSelection && isChecked) {
                        uncheckAllBut(button)
                    }
                    checkboxChangedListener?.onCheckboxChanged(item, isChecked)
                    triples.getOrNull(item.position)?.let { (id, name, _) ->
                        onCheckboxChangedListener?.invoke(Triple(id, name, isChecked))
                    }
                }
            }
            grid.addView(box, GridLayout.LayoutParams().apply {
                width = 0
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            })
        }
        updating = false
    }

    /** The boxes' rows, as last set; setting it replaces the boxes as [setCheckboxList] does. */
    var checkboxList: List<CheckboxItem>
        get() = checkboxes
        @JvmName("replaceCheckboxList")
        set(value) = setCheckboxList(value)

    /** Null stops the reports. */
    fun setOnCheckboxChangedListener(listener: OnCheckboxChangedListener?) {
        checkboxChangedListener = listener
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (grid.childCount > 0) {
            childHeight = grid.childHeight
        }
    }

    private fun uncheckAllBut(checked: View) {
        updating = true
        for (i in 0 until grid.childCount) {
            val box = grid.getChildAt(i) as CheckBox
            if (box !== checked) {
                box.isChecked = false
            }
        }
        updating = false
    }

    private fun applyColumns() {
        grid.columnCount = if (singleRow) maxOf(1, checkboxes.size) else if (!gridView) 1 else maxOf(1, columnCount)
    }
}

package it.mivenia.android.filters.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.rows.TabItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * Segmented control at the top of the filters: one button per [TabItem], exactly one of them
 * checked. The listener hears of the tab the user picks.
 */
class FilterSegmentedToggleGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButtonToggleGroup(context, attrs) {

    /** Told about the tab the user checks. */
    fun interface OnTabClickListener {
        fun onTabClick(item: TabItem)
    }

    private var tabClickListener: OnTabClickListener? = null

    /** Tabs by the id of their button. */
    private val tabsById = HashMap<Int, TabItem>()

    /** Set while the buttons are rebuilt, so that restoring the checked tab is not reported. */
    private var updating = false

    init {
        isSingleSelection = true
        isSelectionRequired = true
        addOnButtonCheckedListener { _, checkedId, isChecked ->
            val tab = tabsById[checkedId]
            if (!updating && isChecked && tab != null) {
                tabClickListener?.onTabClick(tab)
            }
        }
    }

    /** Replaces the buttons with one per tab and checks the tab marked checked. */
    fun setItems(items: List<TabItem>) {
        updating = true
        removeAllViews()
        tabsById.clear()
        for (item in items) {
            val button = MaterialButton(context, null, com.google.android.material.R.attr.materialButtonOutlinedStyle)
            button.id = View.generateViewId()
            button.text = item.label
            item.iconResource?.let { button.setIconResource(it) }
            tabsById[button.id] = item
            addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            if (item.checked) {
                check(button.id)
            }
        }
        updating = false
    }

    /** Null stops the reports. */
    fun setOnTabClickListener(listener: OnTabClickListener?) {
        tabClickListener = listener
    }
}

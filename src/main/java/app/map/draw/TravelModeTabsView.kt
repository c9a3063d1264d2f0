package app.map.draw

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.rows.TabItemRow
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * The travel mode tabs over the map: one icon button per [TabItemRow], at most one checked, and
 * none checked when the user unchecks the checked one. Each button carries its tab's tag (the
 * travel mode) as its view tag.
 */
class TravelModeTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButtonToggleGroup(context, attrs) {

    /** Told about the tab button [row] the user checks, with its [item]. */
    fun interface OnTabClickListener {
        fun onTabClick(row: View, item: TabItemRow, isChecked: Boolean)
    }

    private var tabClickListener: OnTabClickListener? = null

    /** Tabs by the id of their button. */
    private val tabsById = HashMap<Int, TabItemRow>()

    /** Set while the buttons are rebuilt, so that restoring the checked tab is not reported. */
    private var updating = false

    init {
        isSingleSelection = true
        isSelectionRequired = false
        addOnButtonCheckedListener { _, checkedId, isChecked ->
            val tab = tabsById[checkedId]
            val row = findViewById<View>(checkedId)
            if (!updating && isChecked && tab != null && row != null) {
                tabClickListener?.onTabClick(row, tab, isChecked)
            }
        }
    }

    /** True while one of the tabs is checked. */
    val hasAtLeastOneItemSelected: Boolean
        get() = checkedButtonIds.isNotEmpty()

    /** Replaces the buttons with one per tab and checks the tab marked checked. */
    fun setItems(items: List<TabItemRow>) {
        updating = true
        removeAllViews()
        tabsById.clear()
        for (item in items) {
            val button = MaterialButton(context, null, com.google.android.material.R.attr.materialButtonOutlinedStyle)
            button.id = View.generateViewId()
            button.tag = item.tag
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

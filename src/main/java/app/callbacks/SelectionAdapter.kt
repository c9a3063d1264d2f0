/*
 * Displays FilterGroup rows in a RecyclerView, and on every bind rebuilds each group's child
 * options as CheckableRowView rows. Clicks on a group row, its expand icon or a child row reach
 * SelectionViewHolder. The holder asks the FilterRepository strategy what changed and refreshes
 * the positions it returns. The group checkbox and status text are derived from the group's own
 * selected flag and from its children's selection.
 */
package app.callbacks

import it.mivenia.android.R
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.N0_2
import androidx.recyclerview.widget.RecyclerView
import app.account.CallbackDispatcher
import com.google.android.material.checkbox.MaterialCheckBox
import it.mivenia.android.filters.presentation.widget.CheckableRowView

class SelectionAdapter(
    val strategy: FilterRepository
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry is cast to FilterGroup when it is bound.
     */
    var items: List<Any> = emptyList()
    val expandedGroups = mutableMapOf<Int, Boolean>()

    /**
     * Both dispatchers wrap this adapter; SelectionViewHolder casts their receiver back to
     * SelectionAdapter to reach strategy and notifyItemChanged.
     */
    private val groupListener = CallbackDispatcher(this, 6)
    private val childListener = CallbackDispatcher(this, 6)

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return CheckableRowViewHolder(CheckableRowView(parent.context))
        }
        val view = N0_2.f(parent, R.layout.item_expandable_selection_group, parent, false)
        return SelectionViewHolder(view, groupListener, childListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            val checkableHolder = holder as CheckableRowViewHolder
            checkableHolder.checkableRow.setChecked(false)
            return
        }

        val group = items[position] as FilterGroup
        // The group records the position it was last bound at.
        group.position = position
        val selectionHolder = holder as SelectionViewHolder

        // Tagging the row and the icon with the group lets the shared click handler tell group
        // clicks from child clicks, whose rows carry a ChildItem tag.
        selectionHolder.itemView.tag = group
        val expandIcon = selectionHolder.expandIcon
        expandIcon.tag = group

        val title = group.name
        selectionHolder.titleText.text = title

        // Holders are recycled, so rows left over from a previously bound group are removed before
        // this group's children are added.
        selectionHolder.childContainer.removeAllViews()
        val children = group.children

        if (children.isNotEmpty()) {
            children.forEach { child ->
                val rowView = CheckableRowView(selectionHolder.itemView.context).apply {
                    text = child.childName
                    setChecked(child.selected)
                    tag = child
                    val startPadding = resources.getDimensionPixelSize(R.dimen.screen_margin_large)
                    setPadding(startPadding, paddingTop, paddingRight, paddingBottom)
                    setOnClickListener(selectionHolder)
                }
                selectionHolder.childContainer.addView(rowView)
            }

            val isExpanded = group.expanded
            selectionHolder.childContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
        }

        val hasChildren = children.isNotEmpty()
        // INVISIBLE rather than GONE keeps the space the icon takes in the row.
        expandIcon.visibility = if (hasChildren) View.VISIBLE else View.INVISIBLE

        // The arrow animates over 200 ms to 180 degrees when the group is expanded and back to 0
        // when it is collapsed.
        if (group.expanded) {
            expandIcon.animate().setDuration(200L).rotation(180.0f)
        } else {
            expandIcon.animate().setDuration(200L).rotation(0.0f)
        }

        // The status shows only for a partial selection, where some but not all children are
        // chosen.
        val showStatus = group.anyChildSelected() && !group.allChildrenSelected()
        with(selectionHolder.statusText) {
            isVisible = showStatus
            text = null
        }

        val checkbox = selectionHolder.checkBox
        // Example: group.selected true with 0 of 3 children selected gives checked, and true with
        // 1 of 3 selected gives indeterminate. False with all 3 selected is also indeterminate,
        // since allSelected needs group.selected.
        val allSelected = group.selected && (!group.anyChildSelected() || group.allChildrenSelected())
        if (allSelected) {
            checkbox.checkedState = MaterialCheckBox.STATE_CHECKED
        } else {
            checkbox.checkedState = if (group.anyChildSelected()) {
                MaterialCheckBox.STATE_INDETERMINATE
            } else {
                MaterialCheckBox.STATE_UNCHECKED
            }
        }

        selectionHolder.itemView.setOnClickListener(selectionHolder)
        expandIcon.setOnClickListener(selectionHolder)
    }
}

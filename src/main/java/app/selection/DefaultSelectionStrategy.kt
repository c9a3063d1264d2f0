package app.selection

import androidx.fragment.app.Fragment
import app.callbacks.ChildItem
import app.callbacks.FilterGroup
import app.callbacks.FilterRepository

/**
 * Multiple selection over [groups]: groups and children are toggled freely, a group is selected
 * while any of its children is, and selecting a group selects all its children. After every
 * change [onSelectionChanged] runs, so that [host] can update its save button.
 */
class DefaultSelectionStrategy(
    private val groups: List<FilterGroup>,
    private val host: Fragment,
    private val onSelectionChanged: () -> Any?,
) : FilterRepository {

    /** Toggles the group and, with it, every child of the group. */
    override fun getChildren(group: FilterGroup, n: Int): List<Int> {
        group.selected = !group.selected
        for (child in group.children) {
            child.selected = group.selected
        }
        onSelectionChanged()
        return listOf(n)
    }

    /** Every selected child, group by group. */
    override fun getItems(): List<ChildItem> =
        groups.flatMap { group -> group.children.filter { it.selected } }

    /** Toggles the child; its group stays selected while any of its children is. */
    override fun getNestedChildren(item: ChildItem, n: Int): List<Int> {
        item.selected = !item.selected
        groups.firstOrNull { it.id == item.groupId }?.let { group ->
            group.selected = group.anyChildSelected()
        }
        onSelectionChanged()
        return listOf(n)
    }

    /** The selected groups. */
    override fun getAll(): List<FilterGroup> = groups.filter { it.selected }

    /** Opens or closes the group; the selection does not change. */
    override fun collectChildren(group: FilterGroup, n: Int): ArrayList<Int> {
        group.expanded = !group.expanded
        return arrayListOf(n)
    }

    override fun reset() {
        onSelectionChanged()
    }
}

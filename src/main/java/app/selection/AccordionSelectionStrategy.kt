package app.selection

import androidx.fragment.app.Fragment
import app.callbacks.ChildItem
import app.callbacks.FilterGroup
import app.callbacks.FilterRepository

/**
 * Accordion selection over [groups]: one group at a time may hold a selection, with any number of
 * its children, and one group at a time is open. Selecting in a group clears the others. After
 * every change of the selection [onSelectionChanged] runs, so that [host] can update its save
 * button.
 */
class AccordionSelectionStrategy(
    private val groups: List<FilterGroup>,
    private val host: Fragment,
    private val onSelectionChanged: () -> Any?,
) : FilterRepository {

    /**
     * Toggles the group; a group selected this way gets all its children, and every other group
     * loses its selection.
     */
    override fun getChildren(group: FilterGroup, n: Int): List<Int> {
        val changed = if (group.selected) mutableListOf(n) else clearOthers(group, n)
        group.selected = !group.selected
        for (child in group.children) {
            child.selected = group.selected
        }
        onSelectionChanged()
        return changed
    }

    /** Every selected child; they all belong to the one selected group. */
    override fun getItems(): List<ChildItem> =
        groups.flatMap { group -> group.children.filter { it.selected } }

    /** Toggles the child; choosing a child clears the selection of the other groups. */
    override fun getNestedChildren(item: ChildItem, n: Int): List<Int> {
        val group = groups.firstOrNull { it.id == item.groupId }
        val changed = if (group != null && !item.selected) clearOthers(group, n) else mutableListOf(n)
        item.selected = !item.selected
        if (group != null) {
            group.selected = group.anyChildSelected()
        }
        onSelectionChanged()
        return changed
    }

    /** The selected group, if any. */
    override fun getAll(): List<FilterGroup> = groups.filter { it.selected }

    /** Opens or closes the group; opening it closes the group that was open. */
    override fun collectChildren(group: FilterGroup, n: Int): ArrayList<Int> {
        val changed = arrayListOf(n)
        if (!group.expanded) {
            for (other in groups) {
                if (other !== group && other.expanded) {
                    other.expanded = false
                    changed.add(other.position)
                }
            }
        }
        group.expanded = !group.expanded
        return changed
    }

    override fun reset() {
        onSelectionChanged()
    }

    /** Clears the selection of every group but [group]; returns their positions and [n]. */
    private fun clearOthers(group: FilterGroup, n: Int): MutableList<Int> {
        val changed = mutableListOf(n)
        for (other in groups) {
            if (other !== group && (other.selected || other.anyChildSelected())) {
                other.selected = false
                FilterRepository.clearSelection(other)
                changed.add(other.position)
            }
        }
        return changed
    }
}

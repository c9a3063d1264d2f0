package app.callbacks

/**
 * The rules of an expandable selection: what a click on a group, on its expand icon or on a child
 * changes. Each click returns the adapter positions to rebind.
 */
typealias SelectionStrategy = FilterRepository

// The strategy's operations under the names the selection screen and its rows call them by.

/** A click on the group row itself. */
fun FilterRepository.onGroupClicked(group: FilterGroup, position: Int): List<*> = getChildren(group, position)

/** A click on the expand icon of a group row. */
fun FilterRepository.onGroupExpandClicked(group: FilterGroup, position: Int): List<*> = collectChildren(group, position)

/** A click on a child row; [position] is the one of its group. */
fun FilterRepository.onChildClicked(child: ChildItem, position: Int): List<*> = getNestedChildren(child, position)

/** The groups selected now. */
fun FilterRepository.getSelectedGroups(): List<FilterGroup> = getAll().filterIsInstance<FilterGroup>()

/** The children selected now, across all groups. */
fun FilterRepository.getSelectedItems(): List<ChildItem> = getItems().filterIsInstance<ChildItem>()

/** Reports the current selection again, as after a change. */
fun FilterRepository.refresh() = reset()

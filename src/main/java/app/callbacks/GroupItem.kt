package app.callbacks

/** A group of the expandable selection, with its child items: the filter group itself. */
typealias GroupItem = FilterGroup

/** Whether every child is selected; an empty group counts as all selected. */
fun FilterGroup.isAll(): Boolean = allChildrenSelected()

/** Whether at least one child is selected. */
fun FilterGroup.isAnySelected(): Boolean = anyChildSelected()

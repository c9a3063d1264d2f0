package app.callbacks

/**
 * What the filter rows' adapter does when an option of a group is picked: the group takes [items]
 * as its children, the one whose id is the picked key selected and the others not; the group counts
 * as selected once one of them is.
 */
val FilterAdapter.onOptionSelected: (FilterGroup, List<ChildItem>, String) -> Unit
    get() = { group, items, key ->
        for (child in items) {
            child.selected = child.childId == key
        }
        group.children = ArrayList(items)
        group.selected = group.anyChildSelected()
    }

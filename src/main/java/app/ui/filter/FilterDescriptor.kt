package app.ui.filter

import app.list.ItemList

/**
 * The editable form of an [ItemList] that [ItemList.toDescriptor] gives: it is changed in place,
 * and [build] gives the list holding its current items.
 */
interface FilterDescriptor : MutableList<Any?> {
    fun build(): ItemList
}

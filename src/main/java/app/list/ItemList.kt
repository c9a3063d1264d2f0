/*
 * List whose add, set, drop and filter methods each return an ItemList, and which converts to a
 * FilterDescriptor.
 */
package app.list

import app.ui.filter.FilterDescriptor
import app.ui.filter.ViewFilterPredicate

interface ItemList : List<Any?> {
    fun add(index: Int, value: Any?): ItemList
    fun add(value: Any?): ItemList
    fun addAll(elements: Collection<*>): ItemList
    fun withItem(predicate: ViewFilterPredicate): ItemList
    fun set(index: Int, value: Any?): ItemList
    fun dropAt(index: Int): ItemList
    fun toDescriptor(): FilterDescriptor
}

package app.callbacks

import app.filters.FilterItem
import java.util.WeakHashMap

/** Item-click callbacks of filter adapters; FilterAdapter is a Java interface without state of its own. */
private val itemClicks = WeakHashMap<FilterAdapter, (FilterItem) -> Unit>()

/** What a tap on a filter row does with the row; nothing until the adapter's owner sets it. */
var FilterAdapter.onItemClick: (FilterItem) -> Unit
    get() = synchronized(itemClicks) { itemClicks[this] } ?: {}
    set(value) {
        synchronized(itemClicks) { itemClicks[this] = value }
    }

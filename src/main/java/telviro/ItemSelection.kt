package telviro

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The items chosen in one list of the booking screen, up to [maxSelected] of them. The list's first
 * item (the "any day" placeholder or the "as soon as possible" slot) stands alone: choosing it
 * drops the others, and it is chosen again whenever nothing else is.
 */
class ItemSelection<T>(private val maxSelected: Int) {

    private var items: List<T> = emptyList()

    private val selected = MutableStateFlow<List<T>>(emptyList())

    /** The chosen items, in the order they were chosen. */
    val flow: StateFlow<List<T>> = selected.asStateFlow()

    /** Replaces the items; chosen ones that are still there stay chosen. */
    fun update(newItems: List<T>) {
        items = newItems
        val kept = selected.value.filter { it in newItems }
        selected.value = kept.ifEmpty { newItems.take(1) }
    }

    /** The item at [position] of the list was checked or unchecked there. */
    fun onItemChecked(position: Int, isChecked: Boolean) {
        val item = items.getOrNull(position) ?: return
        if (isChecked != (item in selected.value)) select(item)
    }

    /** Chooses [item], or lets it go when it was chosen already. */
    fun select(item: T) {
        val first = items.firstOrNull()
        val current = selected.value
        selected.value = when {
            item == first -> listOf(item)
            item in current -> (current - item).ifEmpty { listOfNotNull(first) }
            else -> (current.filter { it != first } + item).takeLast(maxSelected)
        }
    }
}

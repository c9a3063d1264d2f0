/*
 * Loads a picker list by reading the current items from itemsState and passing them to
 * PickerComposables.loadItems, along with the three selection states and a callback. The call
 * suspends until loadItems returns.
 */
package app.picker

import androidx.compose.runtime.MutableState

class ItemsLoadCallback(
    val repository: androidx.compose.foundation.lazy.LazyListState,
    val selectedState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val thirdState: MutableState<Any?>,
    val itemsState: MutableState<Any?>,
    val onSelected: (Any?, Any?) -> Unit,
    val otherSelected: MutableState<Any?>
) {
    suspend fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val list = itemsState.value as List<*>
        // onSelected gets selectedState's value first and otherSelected's second, both read when
        // the callback fires.
        val selectionCallback = ItemsSelectedLeading(onSelected, selectedState, otherSelected)
        PickerComposables.loadItems(
            controller = repository,
            items = list,
            selectedOne = selectedState,
            selectedTwo = secondState,
            selectedThree = thirdState,
            onSelected = selectionCallback
        )
    }
}

package app.picker

import androidx.compose.runtime.MutableState

/**
 * Like ItemsLoadCallback, but onSelected receives the other list's selection as its first
 * argument.
 */
class ItemsLoadCallbackAlt(
    val repository: H.B_2,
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
        // The other list's selection is passed first here
        val selectionCallback = ItemsSelectedTrailing(onSelected, otherSelected, selectedState)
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

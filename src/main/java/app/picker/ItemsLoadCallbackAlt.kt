/*
 * Does the same loading step as ItemsLoadCallback, with the two selection arguments swapped. It
 * implements a suspend function of CoroutineScope, so it can be handed over directly as a
 * coroutine body. The secondary constructor takes the list state from a ListRepository and ignores
 * its completion argument. Both invoke overloads read itemsState and call
 * PickerComposables.loadItems.
 */
package app.picker

import androidx.compose.runtime.MutableState

class ItemsLoadCallbackAlt(
    val repository: androidx.compose.foundation.lazy.LazyListState,
    val selectedState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val thirdState: MutableState<Any?>,
    val itemsState: MutableState<Any?>,
    val onSelected: (Any?, Any?) -> Unit,
    val otherSelected: MutableState<Any?>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launched form: [host]'s list state, with the creation's completion (unused) last. */
    constructor(host: app.animation2.ListRepository, selectedState: MutableState<Any?>, secondState: MutableState<Any?>, thirdState: MutableState<Any?>, itemsState: MutableState<Any?>, onSelected: (Any?, Any?) -> Unit, otherSelected: MutableState<Any?>, completion: kotlin.coroutines.Continuation<*>?) :
        this(host.listState, selectedState, secondState, thirdState, itemsState, onSelected, otherSelected)

    /** Run as a coroutine body: loads the items. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * Both the direct call and the scope overload end here; the overload ignores its scope. This
     * throws if itemsState does not hold a List.
     */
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

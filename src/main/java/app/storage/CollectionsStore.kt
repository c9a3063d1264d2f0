package app.storage

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The collections each ad was last put in during this run of the app, by ad id, shared by the
 * collection sheets so that a sheet opened again starts from the user's last choice.
 */
class CollectionsStore {

    private val mutableSelections = MutableStateFlow<Map<String, Set<String>>>(emptyMap())

    /** Every ad's collection ids, updated on each change. */
    val selections: StateFlow<Map<String, Set<String>>> = mutableSelections.asStateFlow()

    /** The ids of the collections [adId] was last put in; empty when it was put in none. */
    fun selectionOf(adId: String): Set<String> = mutableSelections.value[adId].orEmpty()

    /** Records that [adId] is in exactly the collections [collectionIds]. */
    fun setSelection(adId: String, collectionIds: Set<String>) {
        mutableSelections.value = mutableSelections.value + (adId to collectionIds)
    }
}

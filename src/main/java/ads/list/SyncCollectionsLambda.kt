/*
 * Applies key-to-Boolean choices: true entries are added and false ones removed, each group
 * through its own async call so the two run at once. Once both finish, it clears the loading flag
 * and then sends a CollectionsUpdatedEvent or sets a message or error state.
 */
package ads.list

import app.navigation.CollectionsUpdatedEvent
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.ad.collection.data.datasource.TooManyAdsInRenveLioCollections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import results.ResultHelper
import saved.ads.CollectionAdCountContainsAd

class SyncCollectionsLambda(val owner: SaveToCollectionsViewModel, val adsMap: LinkedHashMap<Any?, Any?>) : suspend (CoroutineScope) -> Unit {
    /** From the ads list, whose collections sheet state lives in [AdsListViewModel.modifyCollections]. */
    constructor(owner: AdsListViewModel, selections: Map<String, Boolean>, completion: Any?) : this(owner.modifyCollections, LinkedHashMap<Any?, Any?>(selections))

    override suspend fun invoke(scope: CoroutineScope) {
        val collectionsToDelete: LinkedHashMap<Any?, Any?> = LinkedHashMap()
        for ((key, value) in adsMap.entries) {
            // A null or non-Boolean value makes this cast throw before any call is started.
            if (!(value as Boolean)) {
                collectionsToDelete.put(key, value)
            }
        }

        val collectionsToAdd: LinkedHashMap<Any?, Any?> = LinkedHashMap()
        for (entry in adsMap.entries) {
            if (entry.value as Boolean) {
                collectionsToAdd.put(entry.key, entry.value)
            }
        }

        val operationsInProgress: ArrayList<Deferred<Any?>> = ArrayList()
        if (collectionsToAdd.isNotEmpty()) operationsInProgress.add(scope.async(block = AddAdsToCollectionsLambda(owner, collectionsToAdd)))
        if (collectionsToDelete.isNotEmpty()) operationsInProgress.add(scope.async(block = RemoveAdsFromCollectionsLambda(owner, collectionsToDelete)))
        // If either call throws, awaitAll rethrows at once and nothing below runs, including the
        // loading reset.
        val allResults: List<Any?> = if (operationsInProgress.isEmpty()) emptyList() else operationsInProgress.awaitAll()

        owner.mutableLoading.value = false

        val filterIsInstance: List<Success<*>> = allResults.filterIsInstance<Success<*>>()
        // One Success is enough: if the add succeeds and the removal fails, the event is still
        // sent.
        if (filterIsInstance.isNotEmpty()) {
            if (collectionsToAdd.isNotEmpty()) {
                owner.sendEvent(CollectionsUpdatedEvent(true, true))
            } else {
                // Removal only: the second flag is true when combining the removed keys with the
                // ids of collections whose adInCollection is true gives a non-empty result.
                val filteredCollections: List<CollectionAdCountContainsAd> = owner.adsFlow.value.filter { it.adInCollection }
                val mapIds = filteredCollections.map { it.collectionWithAdsCount.collection.id }
                val uniqueKeys = Sk.g_2.c1(collectionsToDelete.keys, mapIds)
                owner.sendEvent(CollectionsUpdatedEvent(false, !uniqueKeys.isEmpty()))
            }
        } else {
            // An empty adsMap starts no call and leaves allResults empty, so it ends with
            // UpdateFailed. A result that is not a Result2 makes the cast throw.
            if (allResults.isNotEmpty() && allResults.any { ResultHelper.errorOf(it as Result2<*>) is TooManyAdsInRenveLioCollections }) {
                owner.messageState.value = VisibleMessage()
            } else {
                owner.errorState.value = UpdateFailed
            }
        }
    }
}

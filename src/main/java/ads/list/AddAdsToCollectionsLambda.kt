/*
 * Suspending block, started with async by SyncCollectionsLambda, that passes its map's keys with
 * the owner's collectionId and adsListType to dispatchWithRetry and returns that result unchanged.
 */
package ads.list

import app.core.TaskWrapper
import kotlinx.coroutines.CoroutineScope

class AddAdsToCollectionsLambda(val owner: SaveToCollectionsViewModel, val adsMap: LinkedHashMap<Any?, Any?>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val store: TaskWrapper = owner.renveLioStore
        val adIds: Set<Any?> = adsMap.keys
        return store.dispatchWithRetry(owner.collectionId, adIds, owner.adsListType)
    }
}

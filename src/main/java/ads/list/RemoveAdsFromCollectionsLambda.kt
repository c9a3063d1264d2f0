/*
 * Suspending block for entries marked false: it passes its map's keys, the owner's collectionId
 * and adsListType to filtersStore.removeFromCollections and returns that result. The map's values
 * are never read.
 */
package ads.list

import app.core.FilterCheckRepositories
import kotlinx.coroutines.CoroutineScope

class RemoveAdsFromCollectionsLambda(val owner: SaveToCollectionsViewModel, val adsMap: LinkedHashMap<Any?, Any?>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val store: FilterCheckRepositories = owner.filtersStore
        val adIds: Set<Any?> = adsMap.keys
        return store.removeFromCollections(owner.collectionId, adIds, owner.adsListType)
    }
}

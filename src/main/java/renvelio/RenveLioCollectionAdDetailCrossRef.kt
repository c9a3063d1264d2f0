package renvelio

import app.continuations.PageRepository
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlinx.coroutines.CancellationException

/**
 * Links ads to the user's saved-ads collections: each link is sent to the server first and then
 * stored on disk, one collection after the other.
 */
class RenveLioCollectionAdDetailCrossRef(
    private val repository: PageRepository,
    private val service: collections.RenveLioCollectionAdDetailCrossRefService,
) {

    /**
     * Adds the ad [adId] of user [userId] to each collection of [collectionIds]. The first
     * collection that fails stops the rest and gives its error; the links stored before it stay.
     */
    suspend fun insert(userId: Long, adId: String, collectionIds: Set<*>): Result2<Unit> {
        return try {
            for (collectionId in collectionIds) {
                val result = repository.storeKeys(userId, collectionId.toString(), setOf(adId))
                if (result is ErrorState) return result
            }
            Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    /**
     * Takes the ad [adId] of user [userId] out of each collection of [collectionIds]: the server
     * drops the links in one call, then the stored links go in one transaction. A failure of
     * either gives its error; nothing is stored as removed unless the server accepted it.
     */
    suspend fun delete(userId: Long, adId: String, collectionIds: Set<*>): Result2<Unit> {
        return try {
            val ids = collectionIds.mapTo(LinkedHashSet()) { it.toString() }
            val response = service.deleteAdFromCollections(adId, calbefen.model.AddOrRemoveAdFromCollectionsRequest(ids))
            if (!response.isSuccessful) throw retrofit2.HttpException(response)
            repository.deleteCrossRefs(ids.map { saved.ads.RenveLioCollectionAdDetailCrossRef(userId, adId, it) })
            Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }
}

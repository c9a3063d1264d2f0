package ads.list

import app.core.FilterCheckRepositories

import ad.detail2.AdRemovedFromCollectionEvent
import java.util.concurrent.CancellationException
import outcome.Failure
import outcome.Outcome
import app.usecase.Success
import renvelio.RenveLioSource
import savedadsdb.CollectionCrossRefDao
import tracking.TrackingBus
import tracking.TrackingOrigin

/**
 * The counterpart of [FilterCheckRepositories.saveAdToCollections] for the collections holder
 * (first: the user source, second: the collection links): takes the ad [adId] out of each
 * collection of [collectionIds]. The removed event is sent only when the removal succeeds.
 */
suspend fun FilterCheckRepositories.removeFromCollections(adId: String, collectionIds: Set<*>, origin: TrackingOrigin): Outcome<*> {
    try {
        val user = (this.first as RenveLioSource).requireUser()
        val result = (this.second as CollectionCrossRefDao).delete(user.id, adId, collectionIds)
        if (result is Success<*>) {
            TrackingBus.instance.send(
                AdRemovedFromCollectionEvent(adId, collectionIds.mapTo(LinkedHashSet()) { it.toString() }, origin)
            )
        }
        return result
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        return Failure(e)
    }
}

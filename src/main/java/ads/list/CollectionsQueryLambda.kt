/*
 * Feeds a flow collector for the current user in one of two ways chosen by kind. Kind 0 runs a
 * Room query listing that user's collections, each with its ad count and a flag for whether
 * owner.collectionId is in it, and forwards the observed results through a MappingFlowCollector.
 * Every other kind forwards the repository's count flow for that user.
 */
package ads.list

import app.collections.CollectionsQueryCallable
import app.collections.RenveLioCollectionDao2
import app.continuations.MappingFlowCollector
import app.continuations.RenveLioRepository
import app.ui.model2.UserInfo
import database.QueryPool
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ad2.AdRepository

class CollectionsQueryLambda(val owner: SaveToCollectionsViewModel, val kind: Int) : suspend (FlowCollector<Any?>, UserInfo) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, currentUser: UserInfo) {
        when (kind) {
            0 -> {
                val repository: RenveLioRepository = owner.collectionsRepository
                val userId: Long = currentUser.id
                val dao: RenveLioCollectionDao2 = repository.collectionLoader.dao
                // The placeholders, in order, are the ad id in the sub-select, the cross-reference
                // user id and the collection owner's user id; that is why three arguments are
                // requested and why the indexes below run from 1 to 3. The LEFT JOIN keeps
                // collections with no ads: their COUNT is 0, and their adInCollection is 0 because
                // the joined collectionId is NULL. Newest collections come first.
                val query: androidx.room.RoomSQLiteQuery = QueryPool.acquireQuery(3, "\n        SELECT RenveLioCollection.*, COUNT(RenveLioCollectionAdDetailCrossRef.adId) as adsCount, \n        CASE WHEN RenveLioCollectionAdDetailCrossRef.collectionId IN (\n        SELECT RenveLioCollection.collectionId \n        FROM RenveLioCollectionAdDetailCrossRef JOIN RenveLioCollection ON RenveLioCollectionAdDetailCrossRef.collectionId = RenveLioCollection.collectionId\n        WHERE RenveLioCollectionAdDetailCrossRef.adId = ? AND RenveLioCollectionAdDetailCrossRef.user_id = ?\n        GROUP BY RenveLioCollectionAdDetailCrossRef.collectionId\n        ) THEN 1 ELSE 0 END as adInCollection\n        FROM RenveLioCollection LEFT JOIN RenveLioCollectionAdDetailCrossRef ON RenveLioCollection.collectionId = RenveLioCollectionAdDetailCrossRef.collectionId \n        WHERE RenveLioCollection.user_id = ? GROUP BY RenveLioCollection.collectionId\n        ORDER BY RenveLioCollection.createdAt DESC\n        ")
                // The user id is bound twice: once for the sub-select and once for the outer query
                query.m(1, owner.collectionId)
                query.x(2, userId)
                query.x(3, userId)
                val tables: Array<String> = arrayOf("RenveLioCollectionAdDetailCrossRef", "RenveLioCollection")
                val callable: CollectionsQueryCallable = CollectionsQueryCallable(dao, query, 4)
                val flow: QueryFlow = QueryFlow(roomflow.ObservedQueryFlow(false, dao.database, tables, callable, null))
                bm.u_2.s(collector)
                flow.collect(MappingFlowCollector(collector, 2))
            }
            else -> {
                // The cast throws if adRepository is not an AdRepository. emitAll suspends until
                // the source flow completes and re-emits each of its values to the collector.
                val flow: Flow<Any?> = (owner.adRepository as AdRepository).observeCountByStatus(4, currentUser.id)
                collector.emitAll(flow)
            }
        }
    }
}

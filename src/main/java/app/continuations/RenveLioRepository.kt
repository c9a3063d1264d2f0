package app.continuations

import ad.collection.repository.RenveLioCollectionCountRepository
import ad.collection.repository.RenveLioCollectionsRepository
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.collections.CollectionLoader
import app.result.ResultHelper
import saved.ads.RenveLioCollection
import app.renvelio.db.RenveLioCollectionEntity
import calbefen.model.NetworkRenveLioCollection
import persistence.RoomSqlQuery
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.util.Date
import java.util.concurrent.CancellationException

/**
 * Page size sent with every collection request in fetchAllPages.
 */
private const val MAX_ITEMS_PER_PAGE = 20

class RenveLioRepository(val diskDataSource: RenveLioCollectionCountRepository, val networkDataSource: RenveLioCollectionsRepository) {
    suspend fun loadAds(userId: Long, name: String): Result2<RenveLioCollection> {
        // The network call comes first. The disk is written only when it succeeds, so a failed
        // call leaves the cache untouched.
        val networkResult = networkDataSource.addCollection(name)
        return if (networkResult is Success) {
            val collection = networkResult.value
            // Both timestamps are taken now, both here and in the returned value, so created and
            // updated start equal.
            diskDataSource.getCollectionCount(RenveLioCollectionEntity(
                collection.uuid,
                collection.name,
                userId,
                Date(),
                Date()))
            Success(
                RenveLioCollection(
                    collection.uuid,
                    collection.name,
                    Date(),
                    Date()
                )
            )
        } else {
            // Any result that is not Success is treated as ErrorState; any other Result2 subtype
            // would make this cast throw.
            ErrorState((networkResult as ErrorState).error)
        }
    }

    suspend fun deleteAd(id: String): Result2<Unit> {
        val networkResult = networkDataSource.deleteCollection(id)
        return if (networkResult is Success) {
            // The disk step runs only after the network deletion succeeded. The caller always gets
            // the network result either way.
            diskDataSource.getCountByName(id)
            networkResult
        } else {
            networkResult
        }
    }

    suspend fun fetchAllPages(): Result2<List<NetworkRenveLioCollection>> {
        return try {
            val deferredTasks = mutableListOf<NetworkRenveLioCollection>()
            var fetched = 0
            var page = 0
            while (true) {
                // getOrThrow turns a failed page into an exception, which the catch below turns
                // into ErrorState, so one failed page fails the whole fetch.
                val networkResult = ResultHelper.getOrThrow(networkDataSource.getCollection(page, MAX_ITEMS_PER_PAGE))
                val totalCollections = networkResult.totalCollectionsCount
                val renveLioCollections = networkResult.renveLioCollections
                // A total of zero or less ends the loop with an empty list.
                if (totalCollections <= 0) {
                    break
                }
                // An empty page means there is nothing more to fetch.
                if (renveLioCollections.isEmpty()) {
                    break
                }
                fetched += renveLioCollections.size
                // The page argument advances by the limit the server returns, so it works as an
                // offset. With a limit of 20 it goes 0, 20, 40.
                page += networkResult.limit
                deferredTasks.addAll(renveLioCollections)
                // With a total of 45 and 20 per page, this stops after the third request, when
                // fetched reaches 45.
                if (fetched >= totalCollections) {
                    break
                }
            }
            Success(deferredTasks)
        } catch (ce: CancellationException) {
            throw ce
        } catch (error: Throwable) {
            ErrorState(error)
        }
    }

    /**
     * Retrieves the cached collections of a user from the disk data source.
     * @param userId The ID of the user for which to fetch cached collections.
     * @return A result containing the cached collections if successful, otherwise the error.
     */
    suspend fun getCachedAds(userId: Long): Result2<List<RenveLioCollection>> {
        return when (val result = diskDataSource.getAdsInCollection(userId)) {
            is Success -> {
                // Maps each cached row to the domain model. The user id is not carried over.
                val resultList = result.value.map {
                    RenveLioCollection(
                        it.collectionId,
                        it.name,
                        it.createdAt,
                        it.updatedAt
                    )
                }
                Success(resultList)
            }

            is ErrorState -> ErrorState(result.error)
        }
    }

    /**
     * Observes saved ads collections for a given user from the disk data source.
     * @param userId The ID of the user for which to observe saved ads collections.
     * @return A flow of the user's saved ads collections, each with its ads count.
     */
    fun observeSavedCollections(userId: Long): Flow<List<saved.ads.CollectionWithAdsCount>> {
        // The counted read runs on the app database's collection tables, as the collections sheet
        // reads them.
        val dao = app.collections.RenveLioCollectionDao_Impl(checkNotNull(it.mivenia.android.database.MiveniaDb.instance) { "The app database is not open" })
        // One bound argument, the user id. The LEFT JOIN keeps collections that have no ads, with
        // adsCount 0.
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT RenveLioCollection.*, COUNT(RenveLioCollectionAdDetailCrossRef.adId) as adsCount\n        FROM RenveLioCollection\n        LEFT JOIN RenveLioCollectionAdDetailCrossRef ON RenveLioCollection.collectionId = RenveLioCollectionAdDetailCrossRef.collectionId \n        WHERE RenveLioCollection.user_id = ?\n        GROUP BY RenveLioCollection.name\n        ORDER BY RenveLioCollection.createdAt DESC\n        ",
            1
        )
        query.bindLong(1, userId)
        // The flow emits again whenever either table changes, so both tables the query reads are
        // listed.
        val tables = arrayOf("RenveLioCollection", "RenveLioCollectionAdDetailCrossRef")
        // false means the query is not run inside a transaction.
        val flow = CoroutinesRoom.createFlow(dao.database, false, tables, CollectionLoader(dao, RoomSqlQuery(query), 5))
        // Each counted row becomes the saved collection with its ads count.
        return flow.map { rows ->
            (rows as List<*>).map { row ->
                val counted = row as app.renvelio.CollectionWithAdsCountEntity
                val collection = counted.collection
                saved.ads.CollectionWithAdsCount(
                    RenveLioCollection(collection.collectionId, collection.name, collection.createdAt, collection.updatedAt),
                    counted.adsCount,
                )
            }
        }.distinctUntilChanged()
    }
}

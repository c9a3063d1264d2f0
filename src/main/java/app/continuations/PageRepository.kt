/*
 * Keeps ad-collection links in step between a remote data source and a local disk cache. Reads
 * come either from the remote, paged, or from disk, mapped to domain objects. Writes call the
 * remote first and touch disk only if that call does not throw, so a remote failure leaves the
 * cache unchanged. Failures come back as ErrorState, but CancellationException is rethrown so
 * coroutine cancellation still propagates. Multi-step disk changes run inside Room's
 * withTransaction, which rolls the whole block back if it throws.
 */
package app.continuations

import ad.collection.repository.DiskDataSource
import ad.collection.repository.RenveLioCollectionAdDetailRepository
import androidx.room.withTransaction
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import calbefen.model.NetworkRenveLioCollectionAdDetailCrossRef
import domain.SavedCollectionAd
import results.expectValue
import java.util.concurrent.CancellationException
import saved.ads.RenveLioCollectionAdDetailCrossRef

class PageRepository(
    private val diskDataSource: DiskDataSource,
    private val networkDataSource: RenveLioCollectionAdDetailRepository,
) {
    /**
     * Requests pages of 20 from offset 0 and advances offset by each page's real size. With total
     * 45, it fetches 20, 20 and 5 at offsets 0, 20 and 40, then stops because 45 >= 45. A failure
     * on any page discards the pages already gathered and returns only the error.
     */
    suspend fun loadAllPages(): Result2<List<NetworkRenveLioCollectionAdDetailCrossRef>> {
        return try {
            val ids = mutableListOf<NetworkRenveLioCollectionAdDetailCrossRef>()
            var offset = 0
            var fetched = 0
            while (true) {
                val envelope = networkDataSource.getAdDetail(offset, 20, true).expectValue()
                val page = envelope.collections
                if (page.isEmpty()) {
                    break
                }
                fetched += page.size
                offset += page.size
                ids.addAll(page)
                // A total of 0 is treated as unknown, so paging goes on until an empty page.
                if (fetched >= envelope.total && envelope.total != 0) {
                    break
                }
            }
            Success(ids)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ErrorState(error)
        }
    }

    suspend fun loadEntries(
        userId: Long,
        collectionId: String,
    ): Result2<List<SavedCollectionAd>> {
        // Passes a disk error through unchanged; on success, each stored link becomes a
        // SavedCollectionAd with the same user, collection and ad ids.
        return when (val result = diskDataSource.findCrossRefs(userId, collectionId)) {
            is Success -> Success(
                result.value.map {
                    SavedCollectionAd(it.userId, it.collectionId, it.adId)
                },
            )

            is ErrorState -> ErrorState(result.exception)
        }

    }

    suspend fun storeKeys(
        userId: Long,
        collectionId: String,
        ids: Set<String>,
    ): Result2<Unit> {
        return try {
            // The remote add must succeed first. If the disk insert below then throws, the caller
            // gets ErrorState even though the remote already holds the ids.
            networkDataSource.addAdsToCollection(collectionId, ids).expectValue()
            val forStore = ids.map { id ->
                RenveLioCollectionAdDetailCrossRef(
                    userId,
                    id,
                    collectionId,
                )
            }
            diskDataSource.insertCrossRefs(forStore)
            Success(Unit)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ErrorState(error)
        }
    }

    /**
     * Mirrors storeKeys but replaces rather than adds, both remotely and on disk, so the
     * collection ends up holding exactly ids.
     */
    suspend fun storeKeysByDisk(
        userId: Long,
        collectionId: String,
        ids: Set<String>,
    ): Result2<Unit> {
        return try {
            networkDataSource.replaceCollectionAds(collectionId, ids).expectValue()
            val forStore = ids.map { id ->
                RenveLioCollectionAdDetailCrossRef(
                    userId,
                    id,
                    collectionId,
                )
            }
            diskDataSource.replaceCrossRefs(forStore)
            Success(Unit)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ErrorState(error)
        }
    }

    suspend fun runInTransaction(
        insertList: ArrayList<RenveLioCollectionAdDetailCrossRef>,
        deleteList: ArrayList<RenveLioCollectionAdDetailCrossRef>,
    ) {
        val dao = diskDataSource.dao
        // Inserts and deletes commit together or not at all.
        dao.database.withTransaction {
            dao.replaceCrossRefs(
                insertList,
                deleteList,
            )
        }
    }

    /** Drops the stored links [crossRefs], in one transaction. */
    suspend fun deleteCrossRefs(crossRefs: List<RenveLioCollectionAdDetailCrossRef>) {
        val dao = diskDataSource.dao
        // The callable runs inside the transaction block, so anything it throws rolls back every
        // deletion made so far.
        dao.database.withTransaction { app.collections.SelectListCallable(dao, crossRefs, 0).call() }
    }

    /**
     * Replaces the stored collections with [collections] and the stored ad links with [crossRefs],
     * in one transaction, so the cache never holds links without their collections.
     */
    suspend fun runInTransaction(
        collections: ArrayList<app.renvelio.RenveLioCollectionEntity>,
        crossRefs: List<app.renvelio.RenveLioCollectionAdDetailCrossRefEntity>,
    ) {
        val dao = diskDataSource.dao
        dao.database.withTransaction {
            dao.replaceCrossRefs(collections, ArrayList(crossRefs))
        }
    }
}

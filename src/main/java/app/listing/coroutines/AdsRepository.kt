/*
 * Refreshes the local cache from the remote source. It reads the remote collections and the
 * locally loaded pages first. It then turns them into cache entries and cross-reference rows that
 * carry the same window value. Both sets are written together in one local transaction. Any
 * failure other than cancellation is returned as an ErrorState instead of being thrown.
 */
package app.listing.coroutines

import calbefen.model.NetworkRenveLioCollection
import app.continuations.PageRepository
import app.continuations.RenveLioRepository
import app.renvelio.RenveLioCollection
import app.renvelio.RenveLioCollectionAdDetailCrossRef
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import results.ResultHelper
import collections.CollectionUtils
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class AdsRepository(
    val remote: RenveLioRepository,
    val local: PageRepository
) {
    /**
     * Both reads finish before anything is written, so a failure in either read reaches the catch
     * below with nothing written by this call. Success is returned only after runInTransaction
     * returns.
     */
    suspend fun refresh(window: Long): Result2<Unit> {
        return try {
            val collections = ResultHelper.unwrap(remote.fetchAllPages())
            val crossRefs = ResultHelper.unwrap(local.loadAllPages())
            val cacheAds = ArrayList<RenveLioCollection>(
                CollectionUtils.sizeOrDefault(collections, 10)
            )
            for (collection in collections) {
                // window fills the entry's userId slot, so every collection cached by one refresh
                // shares that value.
                cacheAds.add(toCacheEntry(collection, window))
            }
            val pages = ArrayList<List<RenveLioCollectionAdDetailCrossRef>>(
                CollectionUtils.sizeOrDefault(crossRefs, 10)
            )
            for (page in crossRefs) {
                val names = page.collections
                val byPage = ArrayList<RenveLioCollectionAdDetailCrossRef>(
                    CollectionUtils.sizeOrDefault(names, 10)
                )
                // Each row pairs window, the page's adId as a string and one name. For example,
                // adId 42 with names a and b gives the rows (window, "42", a) and (window, "42",
                // b).
                for (name in names) {
                    byPage.add(
                        RenveLioCollectionAdDetailCrossRef(
                            window,
                            page.adId.toString(),
                            name
                        )
                    )
                }
                pages.add(byPage)
            }
            val flatCrossRefs = CollectionUtils.flatten(pages)
            local.runInTransaction(cacheAds, flatCrossRefs)
            Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            ErrorState(error)
        }
    }

    companion object {
        /** Converts a network collection, whose timestamps are in seconds, to its cached form. */
        fun toCacheEntry(
            collection: NetworkRenveLioCollection,
            userId: Long
        ): RenveLioCollection {
            // Converts seconds to the milliseconds that Date takes, so a creationDate of 90
            // becomes Date(90000).
            val unit = TimeUnit.SECONDS
            val created = Date(unit.toMillis(collection.creationDate))
            val updated = Date(unit.toMillis(collection.updateDate))
            return RenveLioCollection(
                collection.uuid,
                collection.name,
                userId,
                created,
                updated
            )
        }
    }
}

/*
 * Wraps each DAO call in Success, turns any thrown error into ErrorState, and rethrows
 * CancellationException so cancellation still propagates. The method names do not match their
 * calls: a method named for counts calls the DAO's insert, and another calls getCollectionsByUser.
 */
package ad.collection.repository

import dao.SavedAdsCollectionDao
import app.renvelio.RenveLioCollection
import java.util.concurrent.CancellationException
import app.usecase.ErrorState
import app.usecase.Success

class RenveLioCollectionCountRepository(
    private val renveLioCollectionDao: SavedAdsCollectionDao,
) {

    /** The DAO the calls go to; a repository reading the table itself opens its own queries on it. */
    val dao: SavedAdsCollectionDao get() = renveLioCollectionDao

    /**
     * Passes the collection to the DAO's insert and wraps whatever insert returns.
     */
    suspend fun getCollectionCount(collection: RenveLioCollection) =
        try {
            Success(renveLioCollectionDao.insert(collection))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }

    /**
     * The itemId goes to countByUser unchanged.
     */
    suspend fun countAdsInCollection(itemId: Long) =
        try {
            Success(renveLioCollectionDao.countByUser(itemId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }

    /**
     * The result is the value of existsByName, not a number of matches.
     */
    suspend fun getCountByName(name: String) =
        try {
            Success(renveLioCollectionDao.existsByName(name))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }

    suspend fun getAdsInCollection(itemId: Long) =
        try {
            Success(renveLioCollectionDao.getCollectionsByUser(itemId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
}

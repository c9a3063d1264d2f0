package ad.collection.repository

import android.os.CancellationSignal
import androidx.room.withTransaction
import app.collections.CrossRefQueryCallable
import app.collections.RenveLioCollectionDao
import app.core.RoomCoroutineHelper
import app.renvelio.RenveLioCollectionAdDetailCrossRefEntity
import app.sql.QueryPool
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import java.util.concurrent.CancellationException
import saved.ads.RenveLioCollectionAdDetailCrossRef

/**
 * The links between the user's saved ads and their collections as the database keeps them, read
 * and written through [dao].
 */
class DiskDataSource(val dao: RenveLioCollectionDao) {

    /**
     * The links of the user's collection [collectionId]; a failed read is returned as an
     * [ErrorState] rather than thrown, except for cancellation.
     */
    suspend fun findCrossRefs(
        userId: Long,
        collectionId: String,
    ): Result2<List<RenveLioCollectionAdDetailCrossRefEntity>> {
        return try {
            val query = QueryPool.acquire(
                2,
                "SELECT * FROM RenveLioCollectionAdDetailCrossRef WHERE user_id = ? AND collectionId = ?"
            )
            query.bindLong(1, userId)
            query.bindString(2, collectionId)
            // Mode 1 reads the rows as links and releases the query right after.
            @Suppress("UNCHECKED_CAST")
            val crossRefs = RoomCoroutineHelper.execute(
                dao.database,
                CancellationSignal(),
                CrossRefQueryCallable(dao, query, 1)
            ) as List<RenveLioCollectionAdDetailCrossRefEntity>
            Success(crossRefs)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ErrorState(error)
        }
    }

    /**
     * Adds [crossRefs] to the links already stored.
     */
    suspend fun insertCrossRefs(crossRefs: List<*>) {
        dao.insertCrossRefs(crossRefs)
    }

    /**
     * Makes [crossRefs] the only links of the collections they name: the stored links of each of
     * those collections are dropped and these written, in one transaction. An empty list names no
     * collection, so it changes nothing.
     */
    suspend fun replaceCrossRefs(crossRefs: List<RenveLioCollectionAdDetailCrossRef>) {
        if (crossRefs.isEmpty()) return
        dao.database.withTransaction {
            val delete = dao.database.compileStatement(
                "DELETE FROM RenveLioCollectionAdDetailCrossRef WHERE user_id = ? AND collectionId = ?"
            )
            crossRefs.map { it.userId to it.collectionId }.distinct().forEach { (userId, collectionId) ->
                delete.bindLong(1, userId)
                delete.bindString(2, collectionId)
                delete.executeUpdateDelete()
                delete.clearBindings()
            }
            delete.close()
            dao.insertCrossRefs(crossRefs)
        }
    }

    /**
     * The ad [adId] is no longer saved by the user [userId] (the first value the ad refresh passes,
     * which names it "now"): the user's collections that held it are marked updated now and its
     * links to them are dropped, in one transaction. A null id changes nothing.
     */
    suspend fun updateAdCollections(userId: Long, adId: String?) {
        if (adId == null) return
        dao.database.withTransaction {
            val touch = dao.database.compileStatement(
                "UPDATE RenveLioCollection SET updatedAt = ? WHERE collectionId IN (SELECT collectionId FROM RenveLioCollectionAdDetailCrossRef WHERE user_id = ? AND adId = ?)"
            )
            touch.bindLong(1, System.currentTimeMillis())
            touch.bindLong(2, userId)
            touch.bindString(3, adId)
            touch.executeUpdateDelete()
            touch.close()
            val delete = dao.database.compileStatement(
                "DELETE FROM RenveLioCollectionAdDetailCrossRef WHERE user_id = ? AND adId = ?"
            )
            delete.bindLong(1, userId)
            delete.bindString(2, adId)
            delete.executeUpdateDelete()
            delete.close()
        }
    }
}

/*
 * Implements the saved-ads collection DAO on the Room database by hand: each suspend method hands
 * a Callable to CoroutinesRoom.execute, which runs it on the database for the suspended caller.
 * The insert and the delete run inside a transaction that is marked successful only after the
 * statement returns, so a throw rolls it back. The reads acquire a pooled RoomSQLiteQuery, bind
 * the user id, and release it together with the cursor in finally. Dates are written as epoch
 * milliseconds and read back as Date.
 */
package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.renvelio.RenveLioCollection
import java.util.Date
import java.util.concurrent.Callable

/**
 * [SavedAdsCollectionDao] over the `RenveLioCollection` table of [db] (collectionId, name,
 * createdAt and updatedAt as epoch milliseconds, user_id; primary key collectionId).
 */
class SavedAdsCollectionDao_Impl(private val db: RoomDatabase) : SavedAdsCollectionDao {

    /**
     * Binds values 1 to 5 in the order of the INSERT's column list. OR REPLACE removes any row
     * with the same collectionId first, so insertAndReturnId gives the id of the new row.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<RenveLioCollection>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `RenveLioCollection` (`collectionId`,`name`,`createdAt`,`updatedAt`,`user_id`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RenveLioCollection) {
            statement.bindString(1, entity.collectionId)
            statement.bindString(2, entity.name)
            // createdAt and updatedAt are stored as Date.time, in milliseconds since the epoch;
            // readCollection rebuilds them as Date.
            statement.bindLong(3, entity.createdAt.time)
            statement.bindLong(4, entity.updatedAt.time)
            statement.bindLong(5, entity.userId)
        }
    }

    override suspend fun insert(collection: RenveLioCollection): Long =
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                val rowId = insertionAdapter.insertAndReturnId(collection)
                // The transaction is marked successful only after the insert, so a failing insert
                // leaves it unmarked and endTransaction rolls it back.
                db.setTransactionSuccessful()
                rowId
            } finally {
                db.endTransaction()
            }
        })

    override suspend fun countByUser(userId: Long): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(name) FROM RenveLioCollection WHERE user_id = ?", 1)
        query.bindLong(1, userId)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            val cursor = roomQuery(db, query, false, null)
            try {
                // COUNT yields a single row; the 0 fallback covers an empty cursor.
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                // The cursor is closed and the pooled query released in finally, even when reading
                // throws.
                cursor.close()
                query.release()
            }
        })
    }

    override suspend fun existsByName(name: String): Int =
        CoroutinesRoom.execute(db, true, Callable {
            val statement = db.compileStatement("DELETE FROM RenveLioCollection WHERE collectionId = ?")
            statement.bindString(1, name)
            db.beginTransaction()
            try {
                // Gives the number of rows deleted: 0 when no collection has that id, at most 1
                // since collectionId is the primary key.
                statement.executeUpdateDelete().also { db.setTransactionSuccessful() }
            } finally {
                db.endTransaction()
                statement.close()
            }
        })

    override suspend fun getCollectionsByUser(userId: Long): List<RenveLioCollection> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM RenveLioCollection WHERE user_id = ?", 1)
        query.bindLong(1, userId)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            val cursor = roomQuery(db, query, false, null)
            try {
                // cursor.count presizes the list to the number of matching rows.
                val result = ArrayList<RenveLioCollection>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(readCollection(cursor))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    /**
     * Each column is looked up by name, so the result does not depend on the column order of
     * SELECT *; a missing column throws IllegalArgumentException.
     */
    private fun readCollection(cursor: Cursor): RenveLioCollection =
        RenveLioCollection(
            collectionId = cursor.getString(getColumnIndexOrThrow(cursor, "collectionId")),
            name = cursor.getString(getColumnIndexOrThrow(cursor, "name")),
            userId = cursor.getLong(getColumnIndexOrThrow(cursor, "user_id")),
            createdAt = Date(cursor.getLong(getColumnIndexOrThrow(cursor, "createdAt"))),
            updatedAt = Date(cursor.getLong(getColumnIndexOrThrow(cursor, "updatedAt"))),
        )
}

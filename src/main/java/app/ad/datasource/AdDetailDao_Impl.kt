/*
 * Runs the ad detail queries on the AdDetail table through Room's own query calls. Blocking reads
 * first check that no suspending transaction is open on the caller. Suspend reads go through
 * CoroutinesRoom.execute with a cancellation signal. Writes run inside runInTransaction. readAll
 * and readCount map one acquired query each and close the cursor and release the query in finally,
 * so such a query serves a single read. The observed list instead keeps its bound query for as
 * long as the flow is collected.
 */
package app.ad.datasource

import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as roomQuery
import it.mivenia.android.model.entity.AdDetail
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import persistence.AppDatabase
import persistence.StatementCache

/**
 * [AdDetailDao] over the `AdDetail` table of [database], in the shape Room generates: each query
 * acquires its statement, binds its arguments in placeholder order and reads the rows by
 * [readAdDetail].
 */
class AdDetailDao_Impl(database: AppDatabase) : AdDetailDao() {

    init {
        this.database = database
        // The age cleanup statement is cached on the same database; its one placeholder is the
        // cutoff that lastview_timestamp is compared with.
        clearStatement = object : StatementCache(database) {
            override fun createQuery(): String = "DELETE FROM AdDetail WHERE lastview_timestamp < ?"
        }
    }

    override fun update(adDetail: AdDetail): Int {
        val db = database
        db.assertNotSuspendingTransaction()
        return db.runInTransaction<Int> {
            // Matches the row by adDetail.id and gives the count of rows changed; CONFLICT_ABORT
            // makes a constraint conflict abort the write.
            db.openHelper.writableDatabase.update(
                "AdDetail", SQLiteDatabase.CONFLICT_ABORT, adDetail.toValues(), "_id = ?", arrayOf<Any?>(adDetail.id)
            )
        }
    }

    /** The rows of [query] read as ad details; the query is released once read. */
    private fun readAll(query: RoomSQLiteQuery): List<AdDetail> {
        val cursor = roomQuery(database, query, false, null)
        try {
            // The list is sized to the cursor's row count, so it does not grow while reading.
            val list = ArrayList<AdDetail>(cursor.count)
            while (cursor.moveToNext()) list.add(readAdDetail(cursor))
            return list
        } finally {
            cursor.close()
            // Release hands the query back to Room's pool, so the query must not be bound or run
            // again after this.
            query.release()
        }
    }

    /** The first column of the first row of [query] as an Int, 0 with no row. */
    private fun readCount(query: RoomSQLiteQuery): Int {
        database.assertNotSuspendingTransaction()
        val cursor = roomQuery(database, query, false, null)
        try {
            // An empty result or a null first column both read as 0.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    override suspend fun findByAdId(id: String): AdDetail? {
        // If several rows share ad_id, the first row the cursor returns is used; no row gives
        // null.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AdDetail WHERE ad_id = ?", 1)
        query.bindString(1, id)
        // false runs the read outside a transaction; the signal lets cancelling the coroutine
        // abort the query.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            readAll(query).firstOrNull()
        })
    }

    override fun getAdDetailsByUser(userId: Long): List<AdDetail> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AdDetail WHERE user_id = ?", 1)
        query.bindLong(1, userId)
        database.assertNotSuspendingTransaction()
        return readAll(query)
    }

    override suspend fun getAdsInGreylist(): List<AdDetail> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM AdDetail WHERE EXISTS (SELECT * FROM Greylist g WHERE g.ad_db_id = AdDetail._id)", 0
        )
        // The correlated EXISTS keeps only details that at least one Greylist row points to
        // through ad_db_id.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable { readAll(query) })
    }

    override fun observeByStatusAndUser(statusMask: Int, max: Int, userId: Long): Flow<List<AdDetail>> {
        // Status is tested as a bit mask: mask 3 matches status 1, 2 or 3 but not 4. Rows with
        // is_remote_disabled 0 come first, then the most recently viewed, up to max rows.
        val sql = "SELECT * FROM AdDetail WHERE (status & ?) > 0 AND user_id = ? " +
            "ORDER BY is_remote_disabled ASC, lastview_timestamp DESC LIMIT ?"
        // The query is re-run on each change of the table, so it is bound once and kept.
        val query = RoomSQLiteQuery.acquire(sql, 3)
        query.bindLong(1, statusMask.toLong())
        query.bindLong(2, userId)
        query.bindLong(3, max.toLong())
        // The Callable runs again on each change to AdDetail; its query is never released here,
        // because later runs reuse it.
        return CoroutinesRoom.createFlow(database, false, arrayOf("AdDetail"), Callable {
            val cursor = roomQuery(database, query, false, null)
            try {
                val list = ArrayList<AdDetail>(cursor.count)
                while (cursor.moveToNext()) list.add(readAdDetail(cursor))
                list
            } finally {
                cursor.close()
            }
        })
    }

    override fun countByStatusMask(statusMask: Int, userId: Long): Int {
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM AdDetail WHERE (status & ?) > 0 AND user_id = ?", 2
        )
        query.bindLong(1, statusMask.toLong())
        query.bindLong(2, userId)
        return readCount(query)
    }

    override suspend fun removeNeverViewed(userId: Long): Int =
        CoroutinesRoom.execute(database, true, Callable {
            val db = database
            db.runInTransaction<Int> {
                db.openHelper.writableDatabase.delete("AdDetail", "status = 1 AND user_id = ?", arrayOf<Any?>(userId))
            }
        })

    override fun countByStatus(status: Int, userId: Long): Int {
        // Unlike countByStatusMask, this matches the status value exactly rather than by bits.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM AdDetail WHERE status = ? AND user_id = ?", 2)
        query.bindLong(1, status.toLong())
        query.bindLong(2, userId)
        return readCount(query)
    }
}

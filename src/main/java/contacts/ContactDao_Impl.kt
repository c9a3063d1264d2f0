/*
 * Maps the contacts table to and from ContactEntity for ContactDao. All writes go through one
 * insertion adapter whose INSERT OR REPLACE overwrites a row with the same key. Each read takes a
 * pooled RoomSQLiteQuery, binds its arguments by position and turns rows into entities through
 * readContact. The suspend calls run through CoroutinesRoom.execute, and getContacts runs its
 * query again each time the contacts table changes. findLastMessage is the one blocking call.
 */
package contacts

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as roomQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.ContactEntity
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * [ContactDao] over the `contacts` table of [db] (ad_id, thread_id, start_chat_date as epoch
 * milliseconds, user_id; primary key ad_id and user_id).
 */
class ContactDao_Impl(private val db: RoomDatabase) : ContactDao {

    /**
     * The adapter compiles its statement once and binds each entity into it, so bind must fill the
     * four placeholders in the column order of createQuery.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<ContactEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `contacts` (`ad_id`,`thread_id`,`start_chat_date`,`user_id`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ContactEntity) {
            statement.bindLong(1, entity.adId)
            val threadId = entity.threadId
            // thread_id is nullable, so a missing thread is bound as SQL NULL; readContact turns
            // that NULL back into null.
            if (threadId == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, threadId)
            }
            // The Date is stored as its epoch milliseconds, and readContact rebuilds it with
            // Date(long); a date of 1000 ms is stored as 1000.
            statement.bindLong(3, entity.startChatDate.time)
            statement.bindLong(4, entity.userId)
        }
    }

    /**
     * Counts contacts whose start is strictly after filterTime, so a contact started exactly at
     * filterTime is left out.
     */
    override suspend fun countContacts(filterTime: Long): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM contacts WHERE start_chat_date > ?", 1)
        query.bindLong(1, filterTime)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            val cursor = roomQuery(db, query, false, null)
            try {
                // COUNT(*) yields one row even on an empty table; 0 is the fallback if the cursor
                // has none.
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                // The cursor is closed and the pooled query released even when reading throws, so
                // the query goes back to the pool.
                cursor.close()
                query.release()
            }
        })
    }

    override suspend fun insertContact(contact: ContactEntity): Long =
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                val rowId = insertionAdapter.insertAndReturnId(contact)
                // Without this mark, endTransaction rolls the insert back.
                db.setTransactionSuccessful()
                rowId
            } finally {
                db.endTransaction()
            }
        })

    /**
     * All contacts are written in one transaction, so a failure partway commits none of them; the
     * ids come back in input order.
     */
    override suspend fun insertContacts(contacts: List<ContactEntity>): List<Long> =
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                val rowIds = insertionAdapter.insertAndReturnIdsList(contacts)
                db.setTransactionSuccessful()
                rowIds
            } finally {
                db.endTransaction()
            }
        })

    override fun findLastMessage(adId: Long, userId: Long): ContactEntity {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE ad_id = ? AND user_id = ? LIMIT 1", 2)
        query.bindLong(1, adId)
        query.bindLong(2, userId)
        // Room throws here when the call is made inside a suspending transaction, because this
        // read blocks its thread.
        db.assertNotSuspendingTransaction()
        val cursor = roomQuery(db, query, false, null)
        try {
            // No row for that ad and user is an error, not a null result.
            if (!cursor.moveToFirst()) {
                throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type ContactEntity.")
            }
            return readContact(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }

    override fun getContacts(userId: Long): Flow<List<ContactEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE user_id = ? ORDER BY start_chat_date DESC", 1)
        query.bindLong(1, userId)
        // The callable runs once per emission, each time with the same bound query, so the query
        // is released only in finalize; each run closes its own cursor.
        return CoroutinesRoom.createFlow(db, false, arrayOf("contacts"), object : Callable<List<ContactEntity>> {
            override fun call(): List<ContactEntity> {
                val cursor = roomQuery(db, query, false, null)
                try {
                    val result = ArrayList<ContactEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(readContact(cursor))
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                query.release()
            }
        })
    }

    /**
     * Column indexes are looked up by name on every row.
     */
    private fun readContact(cursor: Cursor): ContactEntity {
        val adIdIndex = getColumnIndexOrThrow(cursor, "ad_id")
        val threadIdIndex = getColumnIndexOrThrow(cursor, "thread_id")
        val startChatDateIndex = getColumnIndexOrThrow(cursor, "start_chat_date")
        val userIdIndex = getColumnIndexOrThrow(cursor, "user_id")
        return ContactEntity(
            cursor.getLong(adIdIndex),
            if (cursor.isNull(threadIdIndex)) null else cursor.getString(threadIdIndex),
            Date(cursor.getLong(startChatDateIndex)),
            cursor.getLong(userIdIndex)
        )
    }
}

package tracking

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.locks.ReentrantReadWriteLock
import sqlite.SqlQuery

/**
 * A Room [room] database as its [InvalidationTracker] uses it: queries and transactions run on its
 * writable database, and [readWriteLock] keeps it from closing while the tracker reads it (closing
 * takes the write lock).
 */
class TrackedDatabase(val room: RoomDatabase) {

    /** Readers of the database hold the read lock; closing it takes the write lock. */
    val readWriteLock = ReentrantReadWriteLock()

    /** True once the database is closed or closing. */
    fun isClosing(): Boolean = !room.isOpen

    /** The source of the transactions the tracker runs its queries in. */
    fun openHelper(): TrackedDatabase = this

    /** A transaction on the writable database; call [Transaction.begin] to start it. */
    fun beginTransaction(): Transaction = Transaction(room.openHelper.writableDatabase)

    /** Runs [query], with the arguments it binds, and returns its rows. */
    fun query(query: SqlQuery): Cursor = room.query(
        object : SupportSQLiteQuery {
            override val sql: String
                get() = query.getSql()

            // SqlQuery does not count its arguments; the database binds them through bindTo.
            override val argCount: Int
                get() = 0

            override fun bindTo(statement: SupportSQLiteProgram) {
                query.bindTo(statement)
            }
        },
        null,
    )

    /** One transaction: [begin], then [markSuccessful] when the work succeeded, and [finish] always. */
    class Transaction(private val database: SupportSQLiteDatabase) {

        fun begin() {
            database.beginTransactionNonExclusive()
        }

        fun markSuccessful() {
            database.setTransactionSuccessful()
        }

        fun finish() {
            database.endTransaction()
        }
    }
}

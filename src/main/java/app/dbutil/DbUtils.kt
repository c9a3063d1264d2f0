package app.dbutil

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Runs Room queries for the hand-written DAOs. */
object DbUtils {

    /**
     * Runs [query] on [database]. With [maybeCopy] a windowed cursor is copied into memory, so the
     * result can be read after the query's transaction has ended.
     */
    @JvmStatic
    @JvmOverloads
    fun query(
        database: RoomDatabase,
        query: SupportSQLiteQuery,
        maybeCopy: Boolean,
        signal: CancellationSignal? = null,
    ): Cursor = androidx.room.util.query(database, query, maybeCopy, signal)
}

package ad2

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/*
 * Room's cursor and query helpers, which Kotlin reaches only as top-level functions, under the
 * holder names the ad loaders call them by.
 */

/** Column lookups on Room cursors. */
internal object CursorUtil {

    /** The index of the column [name], also found under a backticked or table-qualified name; throws when absent. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(cursor, name)
}

/** Queries run through Room. */
internal object DBUtil {

    /**
     * Runs [query] on [database]; with [maybeCopy] a windowed cursor is copied into memory, and
     * [signal], when not null, cancels the query.
     */
    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        androidx.room.util.query(database, query, maybeCopy, signal)
}

/** The date of the stored timestamp [milliseconds], as the DAO's converters read it; null for none. */
internal fun app.util.CommonHelpers.toDate(milliseconds: Long?): java.util.Date? =
    app.util.CommonHelpers.toDate(milliseconds)

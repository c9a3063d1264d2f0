package sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * A framework SQLite [database], queried with plain SQL.
 */
class DatabaseWrapper(val database: SQLiteDatabase) {

    /** Runs the statement [sql], which takes no arguments, and returns its rows. */
    fun query(sql: String): Cursor = database.rawQuery(sql, null)
}

package app.util3

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Runs [query] on this database and returns its cursor, under the renamed name; the caller closes it. */
internal fun RoomDatabase.n(query: SupportSQLiteQuery): Cursor = query(query)

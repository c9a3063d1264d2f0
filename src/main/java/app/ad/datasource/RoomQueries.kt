package app.ad.datasource

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import app.util.CommonHelpers

/**
 * Runs [query] on [database] and returns its cursor; with [maybeCopy] a windowed cursor is copied
 * into memory first.
 */
fun CommonHelpers.Companion.query(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
    androidx.room.util.query(database, query, maybeCopy, null)

package it.mivenia.android.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The open helper of this database, through which its SQLite connection is reached. */
internal fun RoomDatabase.openHelper(): SupportSQLiteOpenHelper = openHelper

/** The SQLite database opened for reading and writing. */
internal fun SupportSQLiteOpenHelper.writableDatabase(): SupportSQLiteDatabase = writableDatabase

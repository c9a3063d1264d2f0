package it.mivenia.android.database

import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The factory that opens the database file, as the generated database implementation reads it. */
internal val DatabaseConfiguration.factory: SupportSQLiteOpenHelper.Factory
    get() = sqliteOpenHelperFactory

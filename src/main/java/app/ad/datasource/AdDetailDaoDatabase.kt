package app.ad.datasource

import androidx.room.RoomDatabase
import app.di.getInstance
import app.usecase.AppServiceLocator
import it.mivenia.android.database.MiveniaDb

/**
 * The database the ad detail queries run on: the app's database, whose search DAO this is.
 */
internal val AdDetailDao.database: RoomDatabase
    get() = MiveniaDb.getInstance(AppServiceLocator.appContext())

/**
 * Runs the project's [query] on [database] like a library query: its SQL, its arguments bound by
 * the query itself, one argument per placeholder.
 */
fun app.util.CommonHelpers.Companion.query(
    database: RoomDatabase,
    query: sqlite.SqlQuery,
    maybeCopy: Boolean,
): android.database.Cursor {
    val libraryQuery = object : androidx.sqlite.db.SupportSQLiteQuery {
        override val sql: String
            get() = query.getSql()

        override fun bindTo(statement: androidx.sqlite.db.SupportSQLiteProgram) = query.bindTo(statement)

        override val argCount: Int
            get() = query.getSql().count { it == '?' }
    }
    return androidx.room.util.query(database, libraryQuery, maybeCopy, null)
}

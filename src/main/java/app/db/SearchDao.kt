package app.db

import app.util.CommonHelpers
import persistence.AppDatabase
import persistence.StatementCache

/**
 * The saved searches of the app database. Its statement marks a search as last viewed at a
 * time; dates are stored through [converters] as epoch milliseconds.
 */
class SearchDao(@JvmField val database: AppDatabase) {

    /** Same as [database], as the flows observing the Search table read it. */
    val db: AppDatabase
        get() = database

    /** The date converters of the Search columns. */
    @JvmField
    val converters = CommonHelpers(10)

    /** Sets the last view time (parameter 1) of the search with the row id of parameter 2. */
    @JvmField
    val statementCache: StatementCache = object : StatementCache(database) {
        override fun createQuery(): String = "UPDATE Search SET lastview_timestamp = ? WHERE _id = ?"
    }

    /** The number of saved searches (status 4) of [userId] with active search switched on. */
    fun countActiveSearches(userId: Long): Int =
        count("SELECT COUNT(*) FROM Search WHERE user_id = ? AND status = 4 AND isActiveSearchEnabled = 1", userId)

    /** The number of saved searches (status 4) of [userId] with immediate push switched on. */
    fun countActiveSearchesImmediatePush(userId: Long): Int =
        count("SELECT COUNT(*) FROM Search WHERE user_id = ? AND status = 4 AND isImmediatePushEnabled = 1", userId)

    private fun count(sql: String, userId: Long): Int =
        database.query(sql, arrayOf<Any?>(userId)).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
}

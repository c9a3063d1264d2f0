package app.db

import app.util.CommonHelpers
import persistence.AppDatabase
import persistence.StatementCache

/**
 * The saved searches of the app database. Its statement marks a search as last viewed at a
 * time; dates are stored through [converters] as epoch milliseconds.
 */
class SearchDao(@JvmField val database: AppDatabase) {

    /** The date converters of the Search columns. */
    @JvmField
    val converters = CommonHelpers(10)

    /** Sets the last view time (parameter 1) of the search with the row id of parameter 2. */
    @JvmField
    val statementCache: StatementCache = object : StatementCache(database) {
        override fun createQuery(): String = "UPDATE Search SET lastview_timestamp = ? WHERE _id = ?"
    }
}

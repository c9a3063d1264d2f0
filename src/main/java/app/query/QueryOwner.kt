package app.query

import app.collections.EntityInsertAdapter
import app.util.CommonHelpers
import persistence.AppDatabase

/**
 * The DAO of the agents stored in the main database, built by the database on first use. The app
 * reads no stored agent yet, so it holds only its [database].
 */
open class QueryOwner(@JvmField val database: AppDatabase) {

    /** The type converters the contact rows are written with (dates as epoch milliseconds). */
    @JvmField
    val converters: CommonHelpers = CommonHelpers(10)

    /** Inserts contacts (table contacts), replacing a stored one with the same key. */
    @JvmField
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, this, 3)
}

package app.collections

import app.core.AppDatabase
import app.util.CommonHelpers

/**
 * Data access for the user's collections (table RenveLioCollection): the adapters and shared
 * statements the collection reads and writes run through.
 */
class RenveLioCollectionDao2(@JvmField val database: AppDatabase) {

    /** The type converters the collection rows are written with (dates as epoch milliseconds). */
    @JvmField
    val converters: CommonHelpers = CommonHelpers(10)

    /** Inserts a collection, replacing a stored one with the same id. */
    @JvmField
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, this, 1)

    /** Deletes one collection by its id (the one bound argument). */
    @JvmField
    val cache: AdsSqlStatement = AdsSqlStatement(database, 3)
}

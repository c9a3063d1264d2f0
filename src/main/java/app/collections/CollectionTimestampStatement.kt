package app.collections

import persistence.AppDatabase
import persistence.StatementCache

/**
 * Sets the last-update time of one saved collection: parameter 1 is the time in epoch
 * milliseconds, parameter 2 the collection id.
 */
class CollectionTimestampStatement(database: AppDatabase) : StatementCache(database) {

    override fun createQuery(): String = "UPDATE RenveLioCollection SET updatedAt = ? WHERE collectionId = ?"
}

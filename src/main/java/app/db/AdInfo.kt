package app.db

import persistence.AppDatabase
import persistence.StatementCache

/**
 * The saved searches of the app database as the search tasks and loaders read them: the database
 * their queries run on and the two statements that act on one search by its row id.
 */
class AdInfo(@JvmField val database: AppDatabase) {

    /**
     * Marks the search with the row id of parameter 1 as removed (status 1) and flags it as changed
     * locally, so the removal is sent on the next sync before the row is deleted.
     */
    @JvmField
    val updateByIdStatement: StatementCache = object : StatementCache(database) {
        override fun createQuery(): String = "UPDATE Search SET status = 1, has_local_changes = 1 WHERE _id = ?"
    }

    /** Deletes the search with the row id of parameter 1. */
    @JvmField
    val deleteByIdStatement: StatementCache = object : StatementCache(database) {
        override fun createQuery(): String = "DELETE FROM Search WHERE _id = ?"
    }
}

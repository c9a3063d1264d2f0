package storage

import persistence.AppDatabase
import persistence.StatementCache

/**
 * A DAO of the main [database] with a shared [clearStatement]: the statement that clears its rows
 * up to a timestamp (one bound argument), which the query callables run in a transaction.
 */
open class QueryOwner(
    @JvmField val database: AppDatabase,
    @JvmField val clearStatement: StatementCache,
)

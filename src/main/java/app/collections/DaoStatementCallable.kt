package app.collections

import java.util.concurrent.Callable

/**
 * Runs one of the DAO's argument-free shared statements inside a transaction and returns the
 * number of rows it changed: [mode] 0 runs the statement that clears the ad-to-collection links,
 * any other mode the one that clears the collections.
 */
class DaoStatementCallable(
    private val dao: RenveLioCollectionDao,
    private val mode: Int,
) : Callable<Int> {

    override fun call(): Int {
        val shared = if (mode == 0) dao.updateAdapter else dao.cache
        val statement = shared.acquire()
        try {
            dao.database.beginTransaction()
            try {
                val rows = statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
                return rows
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            // The statement goes back to the cache even when the update throws.
            shared.release(statement)
        }
    }
}

package app.collections

import java.util.concurrent.Callable

/**
 * Writes a list in one transaction: [mode] 0 the links between ads and collections (through the
 * link adapter), any other mode the collections themselves (through the collection adapter).
 */
class CrossRefListCallable(
    private val dao: RenveLioCollectionDao,
    private val items: List<*>,
    private val mode: Int,
) : Callable<Unit> {

    override fun call() {
        dao.database.beginTransaction()
        try {
            if (mode == 0) dao.insertAdapter.handleMultiple(items) else dao.bulkInsertAdapter.insert(items)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}

package dispatch

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Dispatchers of a Room database.
 */
object DatabaseDispatchers {

    /**
     * The dispatcher that runs [database]'s transactions, on its transaction executor.
     */
    @JvmStatic
    fun transactionDispatcher(database: RoomDatabase): CoroutineDispatcher =
        database.transactionExecutor.asCoroutineDispatcher()
}

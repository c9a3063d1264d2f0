package app.dispatch

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** The coroutine dispatchers DAO calls run on, taken from the database's executors. */
object RoomDispatchers {

    /** Runs work on the database's transaction executor, one transaction at a time. */
    @JvmStatic
    fun getTransactionDispatcher(database: RoomDatabase): CoroutineDispatcher =
        database.transactionExecutor.asCoroutineDispatcher()

    /** Runs queries on the database's query executor. */
    @JvmStatic
    fun getQueryDispatcher(database: RoomDatabase): CoroutineDispatcher =
        database.queryExecutor.asCoroutineDispatcher()
}

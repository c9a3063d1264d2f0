package persistence

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Runs a database read off the main thread from a coroutine; cancelling the coroutine cancels
 * the query through the signal.
 */
object RoomCoroutineHelper {
    @JvmStatic
    suspend fun <R> execute(
        database: RoomDatabase,
        cancellationSignal: CancellationSignal,
        callable: Callable<R>,
    ): R = CoroutinesRoom.execute(database, false, cancellationSignal, callable)
}

package roomflow

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import flow.FlowCollector2
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

/**
 * The body of a flow that observes a Room query: it runs [callable] against [database] (inside a
 * transaction when [inTransaction]), emits the result, and runs it again each time one of
 * [tableNames] changes, until the collector stops. [continuation] is the coroutine it was made in,
 * null for a fresh body.
 */
class ObservedQueryFlow(
    private val inTransaction: Boolean,
    private val database: RoomDatabase,
    private val tableNames: Array<String>,
    private val callable: Callable<*>,
    private val continuation: Continuation<*>?,
) : suspend (FlowCollector2) -> Unit {

    override suspend fun invoke(collector: FlowCollector2) {
        CoroutinesRoom.createFlow(database, inTransaction, tableNames, callable).collect { value ->
            collector.emit(value)
        }
    }
}

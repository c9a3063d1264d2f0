/*
 * Holds a collection DAO's statements and adapters, all built from one database, and runs its
 * writes and cross-reference reads as suspend functions. Each write wraps a Callable and runs it
 * inline when the database is open and already inside a transaction. Otherwise it switches to the
 * dispatcher of an enclosing TransactionElement, or to the database's transaction dispatcher when
 * there is none. replaceCrossRefs chains four such steps in a fixed order. The companion exposes
 * it in continuation-passing form for a resumable frame.
 */
package app.collections

import android.os.CancellationSignal
import app.core.AppDatabase
import app.core.RoomCoroutineHelper
import app.core.TransactionElement
import app.dispatch.RoomDispatchers
import app.sql.QueryPool
import app.util.CommonHelpers
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext
import persistence.StatementCache

class RenveLioCollectionDao(@JvmField val database: AppDatabase) {

    /**
     * This converters object is created once per DAO and shared with the adapters through
     * converters.
     */
    val _config = CommonHelpers(10)

    /** The same converters, under the name the entity adapters read them by. */
    val converters: CommonHelpers
        get() = _config

    // Entity adapters initialised eagerly
    @JvmField val bulkInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, this, 0)
    /**
     * The trailing integer picks which variant each adapter class builds. cache, adapter and
     * updateAdapter are three different statements of the same class.
     */
    @JvmField val deleteAdapter: EntityDeleteOrUpdateAdapter = EntityDeleteOrUpdateAdapter(database, 0)
    @JvmField val insertAdapter: EntityInsertAdapter2 = EntityInsertAdapter2(database, 0)
    @JvmField val cache: AdsSqlStatement = AdsSqlStatement(database, 0)
    @JvmField val adapter: AdsSqlStatement = AdsSqlStatement(database, 1)
    @JvmField val updateAdapter: AdsSqlStatement = AdsSqlStatement(database, 2)

    /** Deletes every collection; the same statement as [cache]. */
    @JvmField val clearStatement: StatementCache = cache

    /** Deletes every link between ads and collections; the same statement as [updateAdapter]. */
    @JvmField val removeStatement: StatementCache = updateAdapter

    /** Sets the last-update time of one collection, by its id. */
    @JvmField val updateStatement: StatementCache = CollectionTimestampStatement(database)

    // ── deleteCrossRef ────────────────────────────────────────────────────────

    suspend fun deleteCrossRef(collectionId: Long, adId: String) {
        // The work runs inline when a transaction is already open on this thread, so it joins that
        // transaction instead of waiting for the transaction dispatcher.
        val callable = AdsQueryCallable(this, collectionId, adId)
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            val element = coroutineContext[TransactionElement.Key]
            withContext(if (element != null) element.transactionDispatcher else RoomDispatchers.getTransactionDispatcher(database)) {
                callable.call()
            }
        }
    }

    // ── insertEntities ────────────────────────────────────────────────────────

    suspend fun insertEntities(entities: ArrayList<*>) {
        // This is DatabaseCallable task 0: a bulk insert with this DAO's insertAdapter in one
        // transaction. Its Unit result is discarded.
        val callable = DatabaseCallable(0x0, this, entities)
        if (database.isOpen && database.inTransaction()) {
            callable.call()
        } else {
            val element = coroutineContext[TransactionElement.Key]
            withContext(if (element != null) element.transactionDispatcher else RoomDispatchers.getTransactionDispatcher(database)) {
                callable.call()
            }
        }
    }

    // ── findCrossRef ──────────────────────────────────────────────────────────

    suspend fun findCrossRef(collectionId: Long, adId: String): Any? {
        // The query is acquired from a pool with two bind slots, which matches the two
        // placeholders.
        val query = QueryPool.acquire(
            2,
            "\n            SELECT * FROM RenveLioCollectionAdDetailCrossRef \n            WHERE user_id = ? AND adId = ?\n        "
        )
        // collectionId binds to the user_id column and adId to the adId column.
        query.bindLong(1, collectionId)
        query.bindString(2, adId)
        val signal = CancellationSignal()
        // The query callable runs through RoomCoroutineHelper.execute together with the
        // cancellation signal, and whatever it produces is returned as Any?.
        val callable = CrossRefQueryCallable(this, query, 1)
        return RoomCoroutineHelper.execute(database, signal, callable)
    }

    // ── Coroutine wrappers ─────────────────────────────────────────────────────

    suspend fun insertCrossRefs(list: List<*>): Any? {
        // Unlike the other wrappers, this one returns the callable's result to its caller.
        val callable = CrossRefListCallable(this, list, 0)
        if (database.isOpen && database.inTransaction()) {
            return callable.call()
        }
        val element = coroutineContext[TransactionElement.Key]
        return withContext(if (element != null) element.transactionDispatcher else RoomDispatchers.getTransactionDispatcher(database)) {
            callable.call()
        }
    }

    // Runs the four steps one after another; the second list is handed to insertCrossRefs last.
    suspend fun replaceCrossRefs(insertList: ArrayList<*>, deleteList: ArrayList<*>) {
        // The steps run in the order statement 1, insertList, statement 0, then deleteList. Each
        // step picks its dispatcher anew, so a caller already inside a transaction runs all four
        // inline within it.
        val firstStatement = DaoStatementCallable(this, 1)
        if (database.isOpen && database.inTransaction()) {
            firstStatement.call()
        } else {
            val element = coroutineContext[TransactionElement.Key]
            withContext(if (element != null) element.transactionDispatcher else RoomDispatchers.getTransactionDispatcher(database)) {
                firstStatement.call()
            }
        }

        val listCallable = CrossRefListCallable(this, insertList, 1)
        if (database.isOpen && database.inTransaction()) {
            listCallable.call()
        } else {
            val element = coroutineContext[TransactionElement.Key]
            withContext(if (element != null) element.transactionDispatcher else RoomDispatchers.getTransactionDispatcher(database)) {
                listCallable.call()
            }
        }

        val secondStatement = DaoStatementCallable(this, 0)
        if (database.isOpen && database.inTransaction()) {
            secondStatement.call()
        } else {
            val element = coroutineContext[TransactionElement.Key]
            withContext(if (element != null) element.transactionDispatcher else RoomDispatchers.getTransactionDispatcher(database)) {
                secondStatement.call()
            }
        }

        // The last step reuses insertCrossRefs, and its result is dropped.
        insertCrossRefs(deleteList)
    }

    companion object {

        /**
         * [replaceCrossRefs] in the JVM calling form a continuation frame uses: [continuation]
         * receives the outcome when the replacement suspends, and COROUTINE_SUSPENDED is returned
         * then. Null lists mean a resumed [LoadContinuation]: the replacement has already run, so
         * the outcome stored in the frame is returned.
         */
        @JvmStatic
        @JvmName("replaceCrossRefsWithContinuation")
        fun replaceCrossRefs(
            dao: RenveLioCollectionDao,
            insertList: ArrayList<*>?,
            deleteList: ArrayList<*>?,
            continuation: Continuation<Any?>,
        ): Any? {
            // Null lists mark a resume. The stored Result is unwrapped, and a stored failure is
            // rethrown.
            if (insertList == null || deleteList == null) {
                val frame = continuation as LoadContinuation
                // This clears only bit 31 of the label and keeps the rest; for example, 0x80000001
                // becomes 1.
                frame.label = frame.label and Int.MAX_VALUE
                return (frame.result as Result<*>).getOrThrow()
            }
            // startCoroutineUninterceptedOrReturn starts the replacement at once on the calling
            // thread. It returns its result directly, or COROUTINE_SUSPENDED when a dispatcher
            // switch suspends it, with the outcome later delivered to continuation.
            return (suspend { dao.replaceCrossRefs(insertList, deleteList) })
                .startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}

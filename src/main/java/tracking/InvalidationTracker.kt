package tracking

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Follows which tables of [database] changed, through the rows that its triggers mark as
 * invalidated in room_table_modification_log, and tells the observers of those tables. A refresh
 * (a [q.TaskDispatcher] of type 2) reads and clears the marked rows.
 */
class InvalidationTracker(val database: TrackedDatabase) {

    /** Set when a refresh is requested; the refresh clears it, so one run serves each request. */
    val pendingRefresh = AtomicBoolean(false)

    /** The observers, each by the key it was added with; guarded by its own monitor. */
    val observerMap = LinkedHashMap<Any, ObserverWrapper>()

    /** Clears the invalidated marks once they are read; null until the tracker is started. */
    var cleanupStatement: SupportSQLiteStatement? = null

    /** Starts the tracker on the open [db]: compiles the statement that clears the marks. */
    fun start(db: SupportSQLiteDatabase) {
        cleanupStatement =
            db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
    }

    /** Adds [observer] under [key], replacing any observer added with the same key. */
    fun addObserver(key: Any, observer: ObserverWrapper) {
        synchronized(observerMap) { observerMap[key] = observer }
    }

    /** Removes the observer added under [key]. */
    fun removeObserver(key: Any) {
        synchronized(observerMap) { observerMap.remove(key) }
    }

    /** True when a refresh can run: the tracker is started and the database is open. */
    fun shouldRefresh(): Boolean = cleanupStatement != null && database.room.isOpen
}

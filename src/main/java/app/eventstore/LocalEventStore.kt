package app.eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64
import app.metrics.DropReason
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.time.Clock

/**
 * The store of the transport events not sent yet, in the SQLite database of [openHelper]: the
 * events by context ("events", "transport_contexts"), the counts of the events dropped unsent
 * ("log_event_dropped") and the time of the last metrics upload ("global_log_event_state").
 * [clock] dates the events and [config] says how long they are kept.
 */
class LocalEventStore(
    val clock: Clock,
    val config: Config,
    private val openHelper: SQLiteOpenHelper,
) {

    /** How long a stored event is kept ([cleanUpAge], in ms) and how big the store may grow. */
    class Config(val cleanUpAge: Long, val maxStorageSizeBytes: Long)

    /** The database of the store, opened for writing. */
    fun getDatabase(): SQLiteDatabase = openHelper.writableDatabase

    /**
     * Adds [count] events of [transportName] to those dropped for [reason], starting the count of
     * the pair when it has none.
     */
    fun recordDropped(count: Int, reason: DropReason, transportName: String) {
        val db = getDatabase()
        val args = arrayOf(transportName, reason.number.toString())
        val exists = useCursor(db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) {
            it.count > 0
        }
        if (exists) {
            db.execSQL(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                arrayOf(count.toLong(), transportName, reason.number),
            )
        } else {
            db.execSQL(
                "INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                arrayOf(transportName, reason.number, count.toLong()),
            )
        }
    }

    /**
     * The contexts that still have events to deliver. [query] names the query the caller runs;
     * the store has only this one.
     */
    fun queryContexts(query: Any?): Iterable<TransportContext> = useCursor(
        getDatabase().rawQuery(
            "SELECT DISTINCT t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            arrayOf(),
        ),
    ) { cursor ->
        val contexts = ArrayList<TransportContext>()
        while (cursor.moveToNext()) {
            val builder = TransportContext.builder()
                .setBackendName(cursor.getString(1))
                .setPriority(Priority.values()[cursor.getInt(2)])
            val extras = cursor.getString(3)
            if (extras != null) {
                builder.setExtras(Base64.decode(extras, Base64.DEFAULT))
            }
            contexts.add(builder.build())
        }
        contexts
    }

    /** The time of the last metrics upload, in ms; 0 before the first one. */
    fun lastMetricsUploadMs(): Long = useCursor(
        getDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf()),
    ) { if (it.moveToNext()) it.getLong(0) else 0L }

    /** The size of the database file, in bytes. */
    fun storageSizeBytes(): Long {
        val db = getDatabase()
        return db.pageSize * useCursor(db.rawQuery("PRAGMA page_count", arrayOf())) {
            if (it.moveToNext()) it.getLong(0) else 0L
        }
    }

    companion object {
        /** Runs [handler] on [cursor], then closes the cursor; what [handler] returns. */
        @JvmStatic
        fun <T> useCursor(cursor: Cursor, handler: (Cursor) -> T): T = cursor.use { handler(it) }
    }
}

package app.callbacks2

import android.database.Cursor
import app.eventstore.LocalEventStore
import app.metrics.DropReason
import app.metrics.MetricsReport
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow

/**
 * Reads the rows of "log_event_dropped" (log source, reason, count) into the health report of
 * [store]: the drops grouped by log source in [drops], with the time window since the last
 * upload and the size of the store. [builder] holds the report's app namespace (its a_7 slot).
 * [kind] tells which report it builds.
 */
class CursorHandler(
    private val store: LocalEventStore,
    private val drops: MutableMap<*, *>,
    private val builder: com.google.firebase.messaging.x_2,
    val kind: Int,
) : (Cursor) -> Any? {

    override fun invoke(cursor: Cursor): Any? {
        val bySource = LinkedHashMap<String, MutableList<LogEventDropped>>()
        while (cursor.moveToNext()) {
            val source = cursor.getString(0)
            val reason = DropReason.values().firstOrNull { it.number == cursor.getInt(1) } ?: DropReason.REASON_UNKNOWN
            val dropped = LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(cursor.getLong(2)).build()
            bySource.getOrPut(source) { ArrayList() }.add(dropped)
        }
        @Suppress("UNCHECKED_CAST")
        (drops as MutableMap<String, Any?>).putAll(bySource)
        val report = MetricsReport.newBuilder()
        for ((source, list) in bySource) {
            report.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource(source).setLogEventDroppedList(list).build())
        }
        report.setWindow(TimeWindow.newBuilder().setStartMs(store.lastMetricsUploadMs()).setEndMs(store.clock.getTime()).build())
        report.setGlobalMetrics(
            GlobalMetrics.newBuilder().setStorageMetrics(
                StorageMetrics.newBuilder()
                    .setCurrentCacheSizeBytes(store.storageSizeBytes())
                    .setMaxCacheSizeBytes(store.config.maxStorageSizeBytes)
                    .build(),
            ).build(),
        )
        report.setAppNamespace(builder.a_7 as String? ?: "")
        return report.build()
    }
}

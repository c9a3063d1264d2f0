package app.sync

/**
 * Uploads the health metrics of the transport events with them; [metricsStore] is the store
 * that counts the events dropped, cleared once the metrics are sent.
 */
class MetricsUploader(val metricsStore: Any?)

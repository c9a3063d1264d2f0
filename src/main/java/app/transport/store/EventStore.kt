package app.transport.store

/**
 * The data transport's SQLite event store, which also guards the critical sections that persist
 * and schedule events.
 */
typealias EventStore = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

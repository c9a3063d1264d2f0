package citydb

/** Reads and writes the cities kept for offline geo lookups. */
typealias SyncDao = syncstore.SyncDao

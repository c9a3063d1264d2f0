package persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

/**
 * Tells observers of the database's tables when rows of those tables change.
 */
class CloseEvent(
    database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String,
) : InvalidationTracker(database, shadowTablesMap, viewTables, *tableNames)

package persistence

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A compiled SQL statement kept and reused while no other caller holds it; subclasses give the
 * SQL.
 */
abstract class StatementCache(database: RoomDatabase) : SharedSQLiteStatement(database)

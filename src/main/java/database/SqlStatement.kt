package database

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A reusable SQL statement of [database]: subclasses give the SQL with [createQuery]; the statement
 * is compiled once and shared while no other caller holds it.
 */
abstract class SqlStatement(val database: RoomDatabase) : SharedSQLiteStatement(database) {

    public abstract override fun createQuery(): String
}

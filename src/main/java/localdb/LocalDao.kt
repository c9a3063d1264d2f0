package localdb

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A data access object of a local table: the [database] it belongs to and the prepared
 * [deleteStatement] that deletes one row by id (its one placeholder binds the id).
 */
interface LocalDao {

    val database: RoomDatabase

    val deleteStatement: SharedSQLiteStatement
}

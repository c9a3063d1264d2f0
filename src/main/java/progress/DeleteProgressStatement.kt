package progress

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Deletes the stored progress of one work (bound as argument 1) from the work database. */
class DeleteProgressStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = "DELETE from WorkProgress where work_spec_id=?"
}

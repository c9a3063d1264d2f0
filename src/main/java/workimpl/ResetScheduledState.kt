package workimpl

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The work spec query that marks every unfinished work spec as not yet scheduled, so that the
 * schedulers take all of them again (as after a force stop or a reschedule).
 */
class ResetScheduledState(val database: RoomDatabase) {

    /** The update statement; acquire it, execute it inside a transaction, then release it. */
    val resetStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        // States 2, 3 and 5 are SUCCEEDED, FAILED and CANCELLED: finished work stays as it is.
        override fun createQuery(): String =
            "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)"
    }
}

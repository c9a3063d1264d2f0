package app.util5

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.Clock
import java.util.concurrent.TimeUnit

/**
 * Prunes, whenever the WorkManager database opens, finished work (succeeded, failed or cancelled)
 * whose retention ran out over a day ago and on which no unfinished work depends.
 */
class CleanupCallback(private val clock: Clock) : RoomDatabase.Callback() {

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        db.beginTransaction()
        try {
            db.execSQL(pruneSql())
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun pruneSql(): String {
        val pruneDate = clock.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        return "DELETE FROM workspec WHERE state IN $COMPLETED_STATES AND " +
            "(last_enqueue_time + minimum_retention_duration) < $pruneDate AND " +
            "(SELECT COUNT(*)=0 FROM dependency WHERE prerequisite_id=id AND work_spec_id NOT IN " +
            "(SELECT id FROM workspec WHERE state IN $COMPLETED_STATES))"
    }

    private companion object {
        /** The states SUCCEEDED, FAILED and CANCELLED. */
        const val COMPLETED_STATES = "(2, 3, 5)"
    }
}

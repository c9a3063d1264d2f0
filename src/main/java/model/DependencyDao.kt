package model

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/**
 * Reads the dependency table of the work database held in [first]. The two fields are also used as
 * a plain pair by background tasks: [first] takes a task's result and [second] holds the latch
 * that the waiting thread blocks on.
 */
class DependencyDao(
    @JvmField var first: Any?,
    @JvmField val second: Any? = null,
) {

    /** The ids of the work that waits on the work [id], in table order. */
    fun getDependentWorkIds(id: String): List<String> {
        val database = first as RoomDatabase
        val query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        query.bindString(1, id)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query, null)
        try {
            val ids = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0))
            }
            return ids
        } finally {
            cursor.close()
            query.release()
        }
    }
}

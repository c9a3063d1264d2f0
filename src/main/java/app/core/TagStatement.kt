package app.core

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A reusable statement on the work tags of the work database. [kind] names the statement: 0
 * deletes every tag of one work spec (its id is bound as the first argument).
 */
class TagStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {

    init {
        require(kind == KIND_DELETE_BY_WORK_SPEC) { "Unknown tag statement kind $kind" }
    }

    override fun createQuery(): String = "DELETE FROM worktag WHERE work_spec_id=?"

    companion object {
        /** The kind of the statement deleting the tags of one work spec. */
        const val KIND_DELETE_BY_WORK_SPEC = 0
    }
}

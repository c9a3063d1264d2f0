package workdao

import androidx.room.RoomDatabase
import persistence.StatementCache

/**
 * A reusable delete statement of the work database's system ids: [kind] 13 deletes the system id
 * of one generation of a work spec (work spec id, generation), 14 all its system ids (work spec id).
 */
class SqlStatement(database: RoomDatabase, private val kind: Int) : StatementCache(database) {

    init {
        require(kind == KIND_DELETE_GENERATION || kind == KIND_DELETE_ALL) { "Unknown statement kind $kind" }
    }

    override fun createQuery(): String =
        if (kind == KIND_DELETE_GENERATION) {
            "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?"
        } else {
            "DELETE FROM SystemIdInfo where work_spec_id=?"
        }

    companion object {
        const val KIND_DELETE_GENERATION = 13
        const val KIND_DELETE_ALL = 14
    }
}

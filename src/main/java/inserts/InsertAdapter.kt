package inserts

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkTag

/**
 * Inserts entities of the work database through one prepared statement. [kind] names the entity:
 * 14 is a work tag (tag, work spec id), kept once per pair; 12 is the system id (the alarm or job
 * id) of a work spec generation, replacing an earlier one; 8 is a dependency (work spec id, the
 * id of the work it waits on), kept once per pair.
 */
class InsertAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any?>(database) {

    init {
        require(kind == KIND_WORK_TAG || kind == KIND_SYSTEM_ID || kind == KIND_DEPENDENCY) { "Unknown insertion kind $kind" }
    }

    override fun createQuery(): String =
        if (kind == KIND_SYSTEM_ID) {
            "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)"
        } else if (kind == KIND_DEPENDENCY) {
            "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"
        } else {
            "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
        }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        if (kind == KIND_SYSTEM_ID) {
            val info = entity as SystemIdInfo
            statement.bindString(1, info.workSpecId)
            statement.bindLong(2, info.generation.toLong())
            statement.bindLong(3, info.systemId.toLong())
            return
        }
        if (kind == KIND_DEPENDENCY) {
            val dependency = entity as Dependency
            statement.bindString(1, dependency.workSpecId)
            statement.bindString(2, dependency.prerequisiteId)
            return
        }
        val workTag = entity as WorkTag
        statement.bindString(1, workTag.tag)
        statement.bindString(2, workTag.workSpecId)
    }

    companion object {
        /** The kind of the work tag adapter. */
        const val KIND_WORK_TAG = 14

        /** The kind of the system id adapter. */
        const val KIND_SYSTEM_ID = 12

        /** The kind of the dependency adapter. */
        const val KIND_DEPENDENCY = 8
    }
}

package statements

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.Preference

/**
 * Inserts rows of the work database through one prepared statement. [kind] names the rows: 11 a
 * preference (key, long value), replacing an earlier value of the same key.
 */
class StatementFactory(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any?>(database) {

    init {
        require(kind == KIND_PREFERENCE) { "Unknown statement kind $kind" }
    }

    override fun createQuery(): String = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val preference = entity as Preference
        statement.bindString(1, preference.key)
        val value = preference.value
        if (value == null) statement.bindNull(2) else statement.bindLong(2, value)
    }

    companion object {
        /** The kind inserting preferences. */
        const val KIND_PREFERENCE = 11
    }
}

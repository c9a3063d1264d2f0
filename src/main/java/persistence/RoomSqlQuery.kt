package persistence

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.TreeMap

/**
 * A pooled query with its bound arguments; [release] gives it back to the pool after use.
 */
class RoomSqlQuery(val query: RoomSQLiteQuery) : SupportSQLiteQuery by query, SupportSQLiteProgram by query, storage.RoomSqlQuery {

    override fun release() = query.release()

    companion object {
        /**
         * The pool of reusable queries, by argument count.
         */
        @JvmField
        val queryPool: TreeMap<Int, RoomSQLiteQuery> = RoomSQLiteQuery.queryPool
    }
}

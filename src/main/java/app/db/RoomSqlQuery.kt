package app.db

import androidx.room.RoomSQLiteQuery

/** Room's pool of reusable queries, taking the argument count first. */
object RoomSqlQuery {

    /** A pooled query for [sql] with room for [argCount] bound arguments; release it after use. */
    @JvmStatic
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
